/*
 * Translates between the internal response-state codes from ResStateEnum and the two-digit state
 * strings used for the agent-pay channel, in both directions. getByCode looks up by internal code,
 * getByValue looks up by channel string, and hasCode tests only the internal code.
 */
package com.talteno.gateway.enums;

/**
 * 支付状态映射
 */
public enum AgentPayStateMappingEnum {

    /**
     * Each pair is the internal code, then the channel string. For example, "S" maps to "01" and
     * getByValue("01") returns S, so values in both columns must stay unique.
     */
    S(ResStateEnum.S.getCode(), "01"),
    E(ResStateEnum.E.getCode(), "03"),
    R(ResStateEnum.R.getCode(), "02"),
    P(ResStateEnum.P.getCode(), "00");

    private String state;
    private String agentPayState;

    AgentPayStateMappingEnum(String state, String agentPayState) {
        this.state = state;
        this.agentPayState = agentPayState;
    }

    public String getState() {
        return state;
    }

    public String getAgentPayState() {
        return agentPayState;
    }

    /**
     * Exact, case-sensitive scan that returns null for null input or for an unmatched code such as
     * "s", rather than throwing.
     */
    public static AgentPayStateMappingEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (AgentPayStateMappingEnum agentPayStateMappingEnum : AgentPayStateMappingEnum.values()) {
            if (agentPayStateMappingEnum.getState().equals(code)) {
                return agentPayStateMappingEnum;
            }
        }
        return null;
    }

    public static AgentPayStateMappingEnum getByValue(String value) {
        if (value == null) {
            return null;
        }
        for (AgentPayStateMappingEnum agentPayStateMappingEnum : AgentPayStateMappingEnum.values()) {
            if (agentPayStateMappingEnum.getAgentPayState().equals(value)) {
                return agentPayStateMappingEnum;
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
