/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the identity auth query CP0031.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0031_MsgBody {

    private String accountNo;

    private String accountName;

    private String certNo;

    private String mobileNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
