/*
 * Defines the internal transaction codes with their display names. TradeApiEnum,
 * AgentPayTranCodeMappingEnum and PayChannelMethodEnum all build their keys from getCode here.
 */
package com.talteno.gateway.enums;

/**
 * 交易码枚举
 */
public enum TranCodeEnum {

    /**
     * Codes must stay unique and unchanged, since other enums compare against strings derived from
     * them, for example "AgentPay_PAY_T00001" in PayChannelMethodEnum.
     */
    PAY("PAY_T00001", "支付"),
    WITHDRAW("PAY_T00002", "提现"),
    QUICK_AUTH_SMS("PAY_T00003", "快捷鉴权短信"),
    QUICK_PAY("PAY_T00004", "快捷充值"),
    VER_CODE_SEND("PAY_T00005", "验证码"),
    IDENTITY_AUTH("PAY_T00006", "实名身份认证"),
    SINGLE_TRADE_QUERY("PAY_Q00001", "单笔交易结果查询"),
    BALANCE_QUERY("PAY_Q00002", "余额查询"),
    TRADE_DETAIL_QUERY("PAY_Q00003", "交易明细查询"),
    MONEY_RECORD_QUERY("PAY_Q00004", "资金流水查询"),
    IDENTITY_AUTH_QUERY("PAY_Q00005", "实名身份认证查询"),
    SINGLE_NOTICE("PAY_N00001", "单笔交易结果通知"),
    ;

    private String code;
    private String name;

    TranCodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Linear, case-sensitive scan that returns null for null input or an unknown code.
     */
    public static TranCodeEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (TranCodeEnum tranCodeEnum : TranCodeEnum.values()) {
            if (tranCodeEnum.getCode().equals(code)) {
                return tranCodeEnum;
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
