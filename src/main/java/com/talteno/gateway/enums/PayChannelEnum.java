/*
 * Lists payment channels, each with a code, a display name, and two further name strings held for
 * service and converter. getByCode resolves a channel from its code, and nothing here resolves the
 * service or converter strings.
 */
package com.talteno.gateway.enums;

/**
 * 支付渠道
 */
public enum PayChannelEnum {

    AGENT_PAY(PayChannelEnum.AgentPay, "宝易互通代收付", "agentPayService", "agentPayConverter");

    private String code;
    private String name;
    private String service;
    private String converter;

    /**
     * Must stay a compile-time constant, because AGENT_PAY reads it during enum initialisation,
     * before ordinary static fields are assigned. PayChannelMethodEnum also builds its keys from
     * it.
     */
    public static final String AgentPay = "AgentPay";

    PayChannelEnum(String code, String name, String service, String converter) {
        this.code = code;
        this.name = name;
        this.service = service;
        this.converter = converter;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getService() {
        return service;
    }

    public String getConverter() {
        return converter;
    }

    /**
     * Exact match on code, so "agentpay" returns null, and so does null input.
     */
    public static PayChannelEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (PayChannelEnum payChannelEnum : PayChannelEnum.values()) {
            if (payChannelEnum.getCode().equals(code)) {
                return payChannelEnum;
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
