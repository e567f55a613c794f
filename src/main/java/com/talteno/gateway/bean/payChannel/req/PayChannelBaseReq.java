package com.talteno.gateway.bean.payChannel.req;

import com.talteno.gateway.enums.PayChannelEnum;

/**
 * Request to a pay channel: the channel it goes to and the gateway codes it was made for.
 */
public class PayChannelBaseReq {

    private PayChannelEnum b_payChannelEnum;

    private String b_tranCode;

    private String b_subTranCode;

    public PayChannelEnum getB_payChannelEnum() {
        return b_payChannelEnum;
    }

    public void setB_payChannelEnum(PayChannelEnum b_payChannelEnum) {
        this.b_payChannelEnum = b_payChannelEnum;
    }

    public String getB_tranCode() {
        return b_tranCode;
    }

    public void setB_tranCode(String b_tranCode) {
        this.b_tranCode = b_tranCode;
    }

    public String getB_subTranCode() {
        return b_subTranCode;
    }

    public void setB_subTranCode(String b_subTranCode) {
        this.b_subTranCode = b_subTranCode;
    }
}
