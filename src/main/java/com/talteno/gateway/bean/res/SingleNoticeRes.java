/*
 * Reports a channel's result notice for an earlier order: orgMerOrderId names that order,
 * alongside the account, holder and amount. The tran* fields are separate from the inherited
 * b_resCode, b_resMsg and b_state, so one response carries two sets of code, message and state.
 */
package com.talteno.gateway.bean.res;

import java.math.BigDecimal;

/**
 * 渠道结果通知响应
 */
public class SingleNoticeRes extends BaseRes {

    private String orgMerOrderId;

    private String accountNo;

    private String accountName;

    /**
     * A BigDecimal keeps the scale it was set with, so compare amounts with compareTo, since
     * equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal tradeAmount;

    private String tranResCode;

    private String tranResMsg;

    private String tranState;

    public String getOrgMerOrderId() {
        return orgMerOrderId;
    }

    public void setOrgMerOrderId(String orgMerOrderId) {
        this.orgMerOrderId = orgMerOrderId;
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

    public String getTranResCode() {
        return tranResCode;
    }

    public void setTranResCode(String tranResCode) {
        this.tranResCode = tranResCode;
    }

    public String getTranResMsg() {
        return tranResMsg;
    }

    public void setTranResMsg(String tranResMsg) {
        this.tranResMsg = tranResMsg;
    }

    public String getTranState() {
        return tranState;
    }

    public void setTranState(String tranState) {
        this.tranState = tranState;
    }
}
