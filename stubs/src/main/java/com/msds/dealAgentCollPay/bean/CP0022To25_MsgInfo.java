/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * Reply of the detail and money record queries: data one line a record, hashCode
 * the hex MD5 of data.
 */
package com.msds.dealAgentCollPay.bean;

public class CP0022To25_MsgInfo extends BaseMsgInfo {

    private String totalNum;

    private String hashCode;

    private String data;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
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
