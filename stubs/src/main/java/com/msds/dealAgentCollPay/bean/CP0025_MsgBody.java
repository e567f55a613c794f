/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the money record query CP0025, dates yyyyMMdd.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0025_MsgBody {

    private String acctNo;

    private String startDate;

    private String endDate;

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
