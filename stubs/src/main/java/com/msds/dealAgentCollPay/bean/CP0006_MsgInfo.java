/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Reply of CP0006: the notice's fields.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0006_MsgInfo extends TradeMsgInfo {

    private String orgTranFlow;

    private String accountNo;

    private String accountName;

    private String tranAmt;

    public String getOrgTranFlow() {
        return orgTranFlow;
    }

    public void setOrgTranFlow(String orgTranFlow) {
        this.orgTranFlow = orgTranFlow;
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

    public String getTranAmt() {
        return tranAmt;
    }

    public void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }
}
