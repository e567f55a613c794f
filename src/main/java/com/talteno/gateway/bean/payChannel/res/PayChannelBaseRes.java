/*
 * Holds the channel and the two gateway codes that tag a pay-channel answer, as a plain mutable
 * bean with one getter and setter per field; nothing here fills or checks them, so each stays null
 * until a caller sets it.
 */
package com.talteno.gateway.bean.payChannel.res;

import com.talteno.gateway.enums.PayChannelEnum;

/**
 * Answer of a pay channel, with the channel and gateway codes of the request it answers.
 */
public class PayChannelBaseRes {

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
