/*
 * Carries one gateway_pay_order row: what the merchant sent (order id, transaction codes, client
 * time, account, amount), what the chosen channel answered, and the gateway's own result and
 * state. Its 26 properties match GatewayPayOrderSqlProvider's columns in the same order. The tests
 * read this row back after pay, withdraw, quick pay and notices, so the state and code fields are
 * what those flows leave behind.
 */
package com.talteno.gateway.dao.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of gateway_pay_order: one merchant order sent to a pay channel, keyed by the gateway's
 * payOrderId.
 */
public class GatewayPayOrder {

    /**
     * The gateway's order id, answered to the merchant as B_orderId; GatewayServiceTest expects it
     * to start with the merchant number.
     */
    private String payOrderId;

    /**
     * The merchant's own order id; a single trade query finds the order by it, passed as
     * orgMerOrderId.
     */
    private String merOrderId;

    private String merchantNo;

    /**
     * GatewayPayOrderExample can match on this and on subTranCode.
     */
    private String tranCode;

    private String subTranCode;

    private Date clientTime;

    private String clientRemark;

    private String bankName;

    private String accountNo;

    private String accountName;

    /**
     * Compare with compareTo, not equals: BigDecimal equals also weighs scale, so 100.00 and 100.0
     * differ there, which is why the tests check compareTo(...) == 0.
     */
    private BigDecimal tradeAmount;

    private String currency;

    private String payChannelCode;

    private String payChannelName;

    /**
     * The order id sent to the channel; notices name the order by it, and GatewayPayOrderExample
     * can match on it.
     */
    private String payChannelOrderId;

    private String payChannelResOrderId;

    /**
     * The channel's own result code, 10 characters on success ("C000000000"), not the gateway's
     * 8-character resCode ("C0000000").
     */
    private String payChannelResCode;

    private String payChannelResMsg;

    private String payChannelState;

    private Date serverTime;

    /**
     * The gateway's result code; after a failed quick pay it still holds the error, E0000000,
     * while the answer's state is null.
     */
    private String resCode;

    private String resMsg;

    /**
     * S once collected or settled; a withdrawal stays P until a singleNotice with "01" turns it to
     * S, and a later notice leaves it S. A notice that fails its MAC check or throws leaves P as
     * it was.
     */
    private String state;

    private String remark;

    /**
     * The Date getters return the stored Date itself, and Date is mutable, so a caller that
     * changes it changes this row too.
     */
    private Date createTime;

    private Date updateTime;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getSubTranCode() {
        return subTranCode;
    }

    public void setSubTranCode(String subTranCode) {
        this.subTranCode = subTranCode;
    }

    public Date getClientTime() {
        return clientTime;
    }

    public void setClientTime(Date clientTime) {
        this.clientTime = clientTime;
    }

    public String getClientRemark() {
        return clientRemark;
    }

    public void setClientRemark(String clientRemark) {
        this.clientRemark = clientRemark;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public String getPayChannelOrderId() {
        return payChannelOrderId;
    }

    public void setPayChannelOrderId(String payChannelOrderId) {
        this.payChannelOrderId = payChannelOrderId;
    }

    public String getPayChannelResOrderId() {
        return payChannelResOrderId;
    }

    public void setPayChannelResOrderId(String payChannelResOrderId) {
        this.payChannelResOrderId = payChannelResOrderId;
    }

    public String getPayChannelResCode() {
        return payChannelResCode;
    }

    public void setPayChannelResCode(String payChannelResCode) {
        this.payChannelResCode = payChannelResCode;
    }

    public String getPayChannelResMsg() {
        return payChannelResMsg;
    }

    public void setPayChannelResMsg(String payChannelResMsg) {
        this.payChannelResMsg = payChannelResMsg;
    }

    public String getPayChannelState() {
        return payChannelState;
    }

    public void setPayChannelState(String payChannelState) {
        this.payChannelState = payChannelState;
    }

    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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
}
