/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the quick pay CP0029: the card of CP0028 plus the SMS step's answer.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0029_MsgBody extends CP0028_MsgBody {

    private String merOrderId;

    private String custId;

    private String phoneToken;

    private String phoneVerCode;

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPhoneToken() {
        return phoneToken;
    }

    public void setPhoneToken(String phoneToken) {
        this.phoneToken = phoneToken;
    }

    public String getPhoneVerCode() {
        return phoneVerCode;
    }

    public void setPhoneVerCode(String phoneVerCode) {
        this.phoneVerCode = phoneVerCode;
    }
}
