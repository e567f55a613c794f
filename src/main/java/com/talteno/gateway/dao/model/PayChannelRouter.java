/*
 * Carries one routing rule row as MyBatis maps it; its fifteen properties follow
 * PayChannelRouterSqlProvider's columns in order, with the condition fields first, the chosen
 * channel next and bookkeeping last.
 */
package com.talteno.gateway.dao.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of pay_channel_router: which channel serves a merchant, bank, card and trade type in an
 * amount range.
 */
public class PayChannelRouter {

    /**
     * An Integer, so it stays null until set or read from a row.
     */
    private Integer payChannelId;

    /**
     * The same merchant number kept in gateway_merchant_info and on GatewayPayOrder.
     */
    private String merchantNo;

    /**
     * The rule stores both a bank code and a bank name, while GatewayPayOrder keeps only bankName.
     */
    private String bankCode;

    private String bankName;

    private String bankCardCstType;

    private String bankCardType;

    private String tradeType;

    /**
     * BigDecimal bounds of the amount band; compare them with compareTo, since equals would also
     * weigh scale (50.00 against 50.0).
     */
    private BigDecimal beginAmount;

    private BigDecimal endAmount;

    /**
     * Code and name of the channel the rule picks, stored side by side, as on GatewayPayOrder.
     */
    private String payChannelCode;

    private String payChannelName;

    private Date createTime;

    private Date updateTime;

    private String state;

    /**
     * A String, so any ordering on it is textual: "2" compares after "10".
     */
    private String priority;

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public void setPayChannelId(Integer payChannelId) {
        this.payChannelId = payChannelId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardCstType() {
        return bankCardCstType;
    }

    public void setBankCardCstType(String bankCardCstType) {
        this.bankCardCstType = bankCardCstType;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public BigDecimal getBeginAmount() {
        return beginAmount;
    }

    public void setBeginAmount(BigDecimal beginAmount) {
        this.beginAmount = beginAmount;
    }

    public BigDecimal getEndAmount() {
        return endAmount;
    }

    public void setEndAmount(BigDecimal endAmount) {
        this.endAmount = endAmount;
    }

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
     * The Date getters return the stored mutable object, so changing it changes this row.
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

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
