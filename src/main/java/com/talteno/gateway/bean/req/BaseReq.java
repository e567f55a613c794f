/*
 * Holds the fields shared by the merchant requests as plain strings with getters and setters;
 * nothing here checks presence, length or format, so each may be null or empty until it is set.
 * Every request bean in this package extends it, directly or through another bean. Some subclasses
 * declare similarly named fields, such as tranCode or merOrderId, and those are separate storage.
 * The client and server date and time pairs are kept apart, so the merchant's stated time and the
 * gateway's own time can both be read.
 */
package com.talteno.gateway.bean.req;

/**
 * Fields every merchant request carries. The b_server* pair is stamped by the gateway once the input
 * check passes.
 */
public class BaseReq {

    private String b_version;

    private String b_merchantNo;

    private String b_merOrderId;

    private String b_tranCode;

    private String b_subTranCode;

    /**
     * Date and time are two separate strings whose format is whatever the sender gives; nothing
     * here joins or parses them.
     */
    private String b_clientDate;

    private String b_clientTime;

    private String b_remark;

    private String b_serverDate;

    private String b_serverTime;

    public String getB_version() {
        return b_version;
    }

    public void setB_version(String b_version) {
        this.b_version = b_version;
    }

    public String getB_merchantNo() {
        return b_merchantNo;
    }

    public void setB_merchantNo(String b_merchantNo) {
        this.b_merchantNo = b_merchantNo;
    }

    public String getB_merOrderId() {
        return b_merOrderId;
    }

    public void setB_merOrderId(String b_merOrderId) {
        this.b_merOrderId = b_merOrderId;
    }

    public String getB_tranCode() {
        return b_tranCode;
    }

    public void setB_tranCode(String b_tranCode) {
        this.b_tranCode = b_tranCode;
    }

    public String getB_subTranCode() {
        return b_subTranCode;
    }

    public void setB_subTranCode(String b_subTranCode) {
        this.b_subTranCode = b_subTranCode;
    }

    public String getB_clientDate() {
        return b_clientDate;
    }

    public void setB_clientDate(String b_clientDate) {
        this.b_clientDate = b_clientDate;
    }

    public String getB_clientTime() {
        return b_clientTime;
    }

    public void setB_clientTime(String b_clientTime) {
        this.b_clientTime = b_clientTime;
    }

    public String getB_remark() {
        return b_remark;
    }

    public void setB_remark(String b_remark) {
        this.b_remark = b_remark;
    }

    public String getB_serverDate() {
        return b_serverDate;
    }

    public void setB_serverDate(String b_serverDate) {
        this.b_serverDate = b_serverDate;
    }

    public String getB_serverTime() {
        return b_serverTime;
    }

    public void setB_serverTime(String b_serverTime) {
        this.b_serverTime = b_serverTime;
    }
}
