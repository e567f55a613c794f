/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Reply of CP0002/CP0004: the query's code, and the queried trade's code and state.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0002or4_MsgInfo extends TradeMsgInfo {

    private String tranRespCode;

    private String tranRespMsg;

    public String getTranRespCode() {
        return tranRespCode;
    }

    public void setTranRespCode(String tranRespCode) {
        this.tranRespCode = tranRespCode;
    }

    public String getTranRespMsg() {
        return tranRespMsg;
    }

    public void setTranRespMsg(String tranRespMsg) {
        this.tranRespMsg = tranRespMsg;
    }
}
