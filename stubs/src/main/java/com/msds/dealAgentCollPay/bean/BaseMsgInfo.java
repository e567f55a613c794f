/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * What every reply carries; respcode C000000000 is success.
 */
package com.msds.dealAgentCollPay.bean;

public class BaseMsgInfo {

    private String respcode;

    private String respmsg;

    public String getRespcode() {
        return respcode;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }
}
