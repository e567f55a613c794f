/*
 * Adds the merchant order id, customer id and phone token returned by the SMS step, and the code
 * the user typed, to the card fields inherited from QuickAuthSMSReq. Its merOrderId is a second
 * field beside the inherited b_merOrderId, with its own getter and setter, so the two can hold
 * different values.
 */
package com.talteno.gateway.bean.req;

/**
 * 快捷支付下单请求: the card of the SMS step plus what that step and the SMS returned.
 */
public class QuickPayReq extends QuickAuthSMSReq {

    private String merOrderId;

    private String custId;

    private String phoneToken;

    private String phoneVerCode;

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

    public String getPhoneVerCode() {
        return phoneVerCode;
    }

    public void setPhoneVerCode(String phoneVerCode) {
        this.phoneVerCode = phoneVerCode;
    }
}
