package com.talteno.gateway.bean.req;

/**
 * 渠道结果通知: the notice text and its mac as the channel sent them.
 */
public class SingleNoticeReq extends BaseReq {

    private String msg;

    private String mac;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
