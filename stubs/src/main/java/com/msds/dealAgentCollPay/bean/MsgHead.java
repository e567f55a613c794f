/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * The head of every CP message.
 */
package com.msds.dealAgentCollPay.bean;

public class MsgHead {

    private String version;

    private String merchantno;

    private String bussflowno;

    private String msgtype;

    private String trancode;

    private String channelno;

    private String trandate;

    private String trantime;

    private String merchanKey;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMerchantno(String merchantno) {
        this.merchantno = merchantno;
    }

    public String getBussflowno() {
        return bussflowno;
    }

    public void setBussflowno(String bussflowno) {
        this.bussflowno = bussflowno;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getTrancode() {
        return trancode;
    }

    public void setTrancode(String trancode) {
        this.trancode = trancode;
    }

    public void setChannelno(String channelno) {
        this.channelno = channelno;
    }

    public String getTrandate() {
        return trandate;
    }

    public void setTrandate(String trandate) {
        this.trandate = trandate;
    }

    public String getTrantime() {
        return trantime;
    }

    public void setTrantime(String trantime) {
        this.trantime = trantime;
    }

    public String getMerchanKey() {
        return merchanKey;
    }

    public void setMerchanKey(String merchanKey) {
        this.merchanKey = merchanKey;
    }
}
