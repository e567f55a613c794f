/*
 * Carries the account number, holder name, certificate number and mobile number for an
 * identity-check lookup. All four are plain strings with no check here. Unlike IdentityAuthReq, it
 * has no bank, type or SMS token fields.
 */
package com.talteno.gateway.bean.req;

/**
 * 实名认证查询请求
 */
public class IdentityAuthQueryReq extends BaseReq {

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

    public String getAccountName() {
        return accountName;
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
