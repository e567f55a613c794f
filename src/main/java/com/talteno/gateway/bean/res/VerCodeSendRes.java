/*
 * Returns a fresh phone token and verification code, the same pair of fields that IdentityAuthReq
 * and QuickPayReq accept, so they can be passed into either request.
 */
package com.talteno.gateway.bean.res;

/**
 * 再次获取验证码响应
 */
public class VerCodeSendRes extends BaseRes {

    private String phoneToken;

    private String phoneVerCode;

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
