/*
 * Holds the three response codes with their message texts and resolves one from its code string.
 */
package com.talteno.gateway.enums;

/**
 * 响应码
 */
public enum ResCodeEnum {

    SUCCESS("C0000000", "成功"),
    WARNING("W0000000", "警告"),
    ERROR("E0000000", "失败");

    private String code;
    private String msg;

    ResCodeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Exact, case-sensitive match over the three codes: "C0000000" returns SUCCESS, while null or
     * any other string returns null.
     */
    public static ResCodeEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (ResCodeEnum resCodeEnum : ResCodeEnum.values()) {
            if (resCodeEnum.getCode().equals(code)) {
                return resCodeEnum;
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
