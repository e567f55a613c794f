/*
 * Holds the two-digit sub-codes that AgentPayTranCodeMappingEnum appends to TranCodeEnum codes to
 * tell variants of one transaction apart.
 */
package com.talteno.gateway.enums;

/**
 * 子交易码枚举
 */
public enum SubTranCodeEnum {

    /**
     * Code and name are identical, and the code is appended as-is. Changing a code changes every
     * derived key, such as "PAY_T0000201", in AgentPayTranCodeMappingEnum.
     */
    SUB_01("01", "01"),
    SUB_02("02", "02");

    private String code;
    private String name;

    SubTranCodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static SubTranCodeEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (SubTranCodeEnum subTranCodeEnum : SubTranCodeEnum.values()) {
            if (subTranCodeEnum.getCode().equals(code)) {
                return subTranCodeEnum;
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
