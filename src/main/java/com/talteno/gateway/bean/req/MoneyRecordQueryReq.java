/*
 * Asks for the money movements of one account between a start time and an end time; both times are
 * plain strings, so nothing here checks their format or that the start comes before the end.
 */
package com.talteno.gateway.bean.req;

/**
 * 资金记录查询请求
 */
public class MoneyRecordQueryReq extends BaseReq {

    private String acctNo;

    private String startTime;

    private String endTime;

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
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
