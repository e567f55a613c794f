/*
 * Filters a trade detail query by transaction code, state and a start and end time. Its tranCode
 * is a separate field from the inherited b_tranCode, so the filter code and the request's own code
 * are set independently. All four values are unchecked strings.
 */
package com.talteno.gateway.bean.req;

/**
 * 交易明细查询请求
 */
public class TradeDetailQueryReq extends BaseReq {

    private String tranCode;

    private String tranState;

    private String startTime;

    private String endTime;

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getTranState() {
        return tranState;
    }

    public void setTranState(String tranState) {
        this.tranState = tranState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
