/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Reply with a trade state (00 processing, 01 success, 02 unknown, 03 failure).
 */
package com.msds.dealAgentCollPay.bean;

public class TradeMsgInfo extends BaseMsgInfo {

    private String tranState;

    public String getTranState() {
        return tranState;
    }

    public void setTranState(String tranState) {
        this.tranState = tranState;
    }
}
