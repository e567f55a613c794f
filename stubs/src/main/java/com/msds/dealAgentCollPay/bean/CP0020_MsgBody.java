/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the balance query CP0020.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0020_MsgBody {

    private String acctNo;

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }
}
