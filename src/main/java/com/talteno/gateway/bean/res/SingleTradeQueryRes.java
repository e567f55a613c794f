package com.talteno.gateway.bean.res;

/**
 * 下单查询响应: the b_res* pair says whether the query worked, the tran* fields give the queried
 * trade.
 */
public class SingleTradeQueryRes extends BaseRes {

    private String tranResCode;

    private String tranResMsg;

    private String tranState;

    public String getTranResCode() {
        return tranResCode;
    }

    public void setTranResCode(String tranResCode) {
        this.tranResCode = tranResCode;
    }

    public String getTranResMsg() {
        return tranResMsg;
    }

    public void setTranResMsg(String tranResMsg) {
        this.tranResMsg = tranResMsg;
    }

    public String getTranState() {
        return tranState;
    }

    public void setTranState(String tranState) {
        this.tranState = tranState;
    }
}
