/*
 * Carries one gateway_exp_info row as GatewayExpInfoSqlProvider's statements read and write it,
 * one property per column.
 */
package com.talteno.gateway.dao.model;

import java.util.Date;

/**
 * A row of gateway_exp_info: an exception met while serving a merchant order.
 */
public class GatewayExpInfo {

    private Integer id;

    /**
     * The failing request's merchant order id; GatewayErrorPathTest finds the recorded row by it.
     */
    private String merOrderId;

    private String payOrderId;

    private String errCode;

    private String errMsg;

    private Date createTime;

    /**
     * Filled only by the WithBLOBs statements; a row read any other way leaves it null.
     */
    private byte[] expInfo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored array itself, so changing its bytes changes this object too; the setter
     * keeps the caller's array in the same way.
     */
    public byte[] getExpInfo() {
        return expInfo;
    }

    public void setExpInfo(byte[] expInfo) {
        this.expInfo = expInfo;
    }
}
