/*
 * Holds the four single-letter response states with their message texts. AgentPayStateMappingEnum
 * takes its internal codes from getCode here.
 */
package com.talteno.gateway.enums;

/**
 * 响应状态
 */
public enum ResStateEnum {

    S("S", "成功"),
    E("E", "失败"),
    R("R", "未知"),
    P("P", "处理中");

    private String code;
    private String msg;

    ResStateEnum(String code, String msg) {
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
     * The letter codes match the constant names, so getByCode("R") returns R. Lowercase, null or
     * unknown input returns null.
     */
    public static ResStateEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (ResStateEnum resStateEnum : ResStateEnum.values()) {
            if (resStateEnum.getCode().equals(code)) {
                return resStateEnum;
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
