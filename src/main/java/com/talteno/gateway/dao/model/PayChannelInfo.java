/*
 * Carries one pay_channel_info row; its five properties follow PayChannelInfoSqlProvider's columns
 * in the same order.
 */
package com.talteno.gateway.dao.model;

import java.util.Date;

/**
 * A row of pay_channel_info: a pay channel the gateway knows.
 */
public class PayChannelInfo {

    /**
     * The code GatewayPayOrder and PayChannelRouter also store, each beside its own payChannelName
     * column.
     */
    private String payChannelCode;

    private String payChannelName;

    private Date createTime;

    private Date updateTime;

    private String state;

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public void setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    /**
     * The Date getters hand out the stored mutable object, not a copy, so changing it changes this
     * row.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
