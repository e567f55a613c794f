/*
 * Carries the account and the query time of a balance query on top of the common request fields;
 * both are plain strings, and no format or presence is enforced here.
 */
package com.talteno.gateway.bean.req;

/**
 * 余额查询请求
 */
public class BalanceQueryReq extends BaseReq {

    private String acctNo;

    private String queryTime;

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
