/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the trade detail query CP0023, dates yyyyMMdd.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0023_MsgBody {

    private String tranCode;

    private String tranState;

    private String startDate;

    private String endDate;

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getTranState() {
        return tranState;
    }

    public void setTranState(String tranState) {
        this.tranState = tranState;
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
