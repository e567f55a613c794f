/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the money record query CP0024, times yyyyMMddHHmmss.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0024_MsgBody {

    private String acctNo;

    private String startTime;

    private String endTime;

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
