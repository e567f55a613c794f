/*
 * Returns merOrderId, custId and phoneToken, which match the fields of the same names in
 * QuickPayReq and so can be copied over for the pay step. merOrderId here is separate from the
 * inherited b_merOrderId.
 */
package com.talteno.gateway.bean.res;

/**
 * 快捷支付鉴权短信响应: what the quick pay request sends back.
 */
public class QuickAuthSMSRes extends BaseRes {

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
