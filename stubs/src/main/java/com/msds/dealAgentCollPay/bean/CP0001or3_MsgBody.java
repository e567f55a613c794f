/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Body of CP0001 (collection) and CP0003 (payout).
 */
package com.msds.dealAgentCollPay.bean;

public class CP0001or3_MsgBody {

    private String merPlatAcctAlias;

    private String protocolNo;

    private String bankName;

    private String accountNo;

    private String accountName;

    private String accountType;

    private String openProvince;

    private String openCity;

    private String openName;

    private String tranAmt;

    private String curType;

    private String bsnType;

    private String certType;

    private String certNo;

    private String mobileNo;

    private String prodInfo;

    private String msgExt;

    public String getMerPlatAcctAlias() {
        return merPlatAcctAlias;
    }

    public void setMerPlatAcctAlias(String merPlatAcctAlias) {
        this.merPlatAcctAlias = merPlatAcctAlias;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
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

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setOpenProvince(String openProvince) {
        this.openProvince = openProvince;
    }

    public void setOpenCity(String openCity) {
        this.openCity = openCity;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getTranAmt() {
        return tranAmt;
    }

    public void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }

    public void setCurType(String curType) {
        this.curType = curType;
    }

    public void setBsnType(String bsnType) {
        this.bsnType = bsnType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setProdInfo(String prodInfo) {
        this.prodInfo = prodInfo;
    }

    public void setMsgExt(String msgExt) {
        this.msgExt = msgExt;
    }
}
