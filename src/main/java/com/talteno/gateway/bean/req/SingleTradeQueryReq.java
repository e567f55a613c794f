/*
 * Carries orgMerOrderId, the order id to look up, kept separate from this query's own
 * b_merOrderId.
 */
package com.talteno.gateway.bean.req;

/**
 * 下单查询请求
 */
public class SingleTradeQueryReq extends BaseReq {

    private String orgMerOrderId;

    public String getOrgMerOrderId() {
        return orgMerOrderId;
    }

    public void setOrgMerOrderId(String orgMerOrderId) {
        this.orgMerOrderId = orgMerOrderId;
    }
}
