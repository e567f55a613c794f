/*
 * Maps a combined channel-and-transaction key to a method name string.
 */
package com.talteno.gateway.enums;

/**
 * 支付渠道方法
 */
public enum PayChannelMethodEnum {

    /**
     * The key is the channel code, an underscore, then the transaction code, so this entry's key
     * is "AgentPay_PAY_T00001". A bare "AgentPay" finds nothing.
     */
    AGENT_PAY_PAY(PayChannelEnum.AgentPay + "_" + TranCodeEnum.PAY.getCode(), "pay");

    private String payChannelCode;
    private String method;

    PayChannelMethodEnum(String payChannelCode, String method) {
        this.payChannelCode = payChannelCode;
        this.method = method;
    }

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Despite the parameter name, code must be the full combined key. Null input or no match
     * returns null.
     */
    public static PayChannelMethodEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (PayChannelMethodEnum payChannelMethodEnum : PayChannelMethodEnum.values()) {
            if (payChannelMethodEnum.getPayChannelCode().equals(code)) {
                return payChannelMethodEnum;
            }
        }
        return null;
    }

    public static boolean hasCode(String code) {
        if (getByCode(code) == null) {
            return false;
        }
        return true;
    }
}
