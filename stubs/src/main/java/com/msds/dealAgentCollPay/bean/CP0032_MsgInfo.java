/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Reply of CP0032: the phone token and its code.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0032_MsgInfo extends BaseMsgInfo {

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
