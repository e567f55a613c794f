package com.talteno.gateway.bean.res;

/**
 * 交易明细查询响应: data holds one line a trade, hashCode the channel's digest of data.
 */
public class TradeDetailQueryRes extends BaseRes {

    private Integer totalNum;

    private String hashCode;

    private String data;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
