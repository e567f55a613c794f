/*
 * Carries a bank account, its holder, and the holder's certificate and mobile number for an
 * identity check, plus the token and code of an SMS step. Every field is a plain string with no
 * check here, so codes such as account type and certificate type are passed exactly as given. The
 * phone token and verification code match the pair VerCodeSendRes returns, so a resent code can be
 * fed back through these two setters.
 */
package com.talteno.gateway.bean.req;

/**
 * 实名认证请求
 */
public class IdentityAuthReq extends BaseReq {

    private String bankName;

    private String accountNo;

    private String accountName;

    /**
     * Account type and certificate type are codes held as strings; this class defines no allowed
     * values for them.
     */
    private String accountType;

    private String certType;

    private String certNo;

    private String mobileNo;

    private String phoneToken;

    private String phoneVerCode;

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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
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

    public String getPhoneToken() {
        return phoneToken;
    }

    public void setPhoneToken(String phoneToken) {
        this.phoneToken = phoneToken;
    }

    public String getPhoneVerCode() {
        return phoneVerCode;
    }

    public void setPhoneVerCode(String phoneVerCode) {
        this.phoneVerCode = phoneVerCode;
    }
}
