/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the trade detail query CP0022, times yyyyMMddHHmmss.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0022_MsgBody {

    private String tranCode;

    private String tranState;

    private String startTime;

    private String endTime;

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
