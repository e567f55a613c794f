/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the verification code send CP0032.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0032_MsgBody {

    private String accountName;

    private String mobileNo;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
