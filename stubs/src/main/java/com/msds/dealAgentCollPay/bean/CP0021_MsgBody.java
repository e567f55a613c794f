/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the balance query CP0021, as of queryTime.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0021_MsgBody extends CP0020_MsgBody {

    private String queryTime;

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
