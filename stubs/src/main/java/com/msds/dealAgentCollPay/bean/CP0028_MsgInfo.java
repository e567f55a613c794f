/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Reply of CP0028: what the quick pay sends back.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0028_MsgInfo extends BaseMsgInfo {

    private String merOrderId;

    private String custId;

    private String phoneToken;

    public String getMerOrderId() {
        return merOrderId;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public String getCustId() {
        return custId;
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
}
