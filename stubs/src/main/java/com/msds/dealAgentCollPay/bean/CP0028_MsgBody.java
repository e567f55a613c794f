/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of the quick pay SMS CP0028.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0028_MsgBody {

    private String bankName;

    private String accountNo;

    private String accountName;

    private String tranAmt;

    private String certType;

    private String certNo;

    private String mobileNo;

    private String expiredDate;

    private String cvv2;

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

    public String getTranAmt() {
        return tranAmt;
    }

    public void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }

    public void setCertType(String certType) {
        this.certType = certType;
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

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }
}
