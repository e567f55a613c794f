/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the single trade queries CP0002 and CP0004.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0002or4_MsgBody {

    private String orgTranFlow;

    public String getOrgTranFlow() {
        return orgTranFlow;
    }

    public void setOrgTranFlow(String orgTranFlow) {
        this.orgTranFlow = orgTranFlow;
    }
}
