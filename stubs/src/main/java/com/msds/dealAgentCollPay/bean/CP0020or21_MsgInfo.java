/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Reply of the balance queries.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0020or21_MsgInfo extends BaseMsgInfo {

    private String acctNo;

    private String queryTime;

    private String balance;

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
