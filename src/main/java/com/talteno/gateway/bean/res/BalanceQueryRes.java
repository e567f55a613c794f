/*
 * Returns an account's balance at a query time alongside the common response fields. The balance
 * is a BigDecimal, so BaseRes.toString prints it with its own scale, for example 100.50 rather
 * than 100.5.
 */
package com.talteno.gateway.bean.res;

import java.math.BigDecimal;

/**
 * 余额查询响应
 */
public class BalanceQueryRes extends BaseRes {

    private String queryTime;

    private String acctNo;

    private BigDecimal balance;

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
