/*
 * Asks for a verification code to be sent again, giving only the holder name and mobile number
 * besides the common fields; neither value is checked here.
 */
package com.talteno.gateway.bean.req;

/**
 * 再次获取验证码请求
 */
public class VerCodeSendReq extends BaseReq {

    private String accountName;

    private String mobileNo;

    public String getAccountName() {
        return accountName;
    }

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
