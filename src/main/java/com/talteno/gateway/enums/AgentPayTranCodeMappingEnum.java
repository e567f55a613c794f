/*
 * Maps internal transaction keys to the agent-pay channel's transaction codes. A key is either a
 * bare TranCodeEnum code or that code with a SubTranCodeEnum code appended. Callers must build the
 * key the same way before calling getByCode. Lookup runs only from internal key to channel code.
 */
package com.talteno.gateway.enums;

/**
 * 交易码映射
 */
public enum AgentPayTranCodeMappingEnum {

    PAY(TranCodeEnum.PAY.getCode(), "CP0001"),
    /**
     * Keys are plain string concatenation: "PAY_T00002" + "01" gives "PAY_T0000201", which
     * resolves to "CP0003", while sub-code "02" gives "CP0027". The bare "PAY_T00002" has no entry
     * of its own, so it returns null.
     */
    WITHDRAW_NOW(TranCodeEnum.WITHDRAW.getCode() + SubTranCodeEnum.SUB_01.getCode(), "CP0003"),
    WITHDRAW_T1(TranCodeEnum.WITHDRAW.getCode() + SubTranCodeEnum.SUB_02.getCode(), "CP0027"),
    QUICK_AUTH_SMS(TranCodeEnum.QUICK_AUTH_SMS.getCode(), "CP0028"),
    QUICK_PAY(TranCodeEnum.QUICK_PAY.getCode(), "CP0029"),
    VER_CODE_SEND(TranCodeEnum.VER_CODE_SEND.getCode(), "CP0032"),
    IDENTITY_AUTH(TranCodeEnum.IDENTITY_AUTH.getCode(), "CP0030"),
    /**
     * Single-trade queries split by sub-code the same way: "PAY_Q0000101" gives "CP0002" and
     * "PAY_Q0000102" gives "CP0004".
     */
    SINGLE_TRADE_QUERY_PAY(TranCodeEnum.SINGLE_TRADE_QUERY.getCode() + SubTranCodeEnum.SUB_01.getCode(), "CP0002"),
    SINGLE_TRADE_QUERY_WITHDRAW(TranCodeEnum.SINGLE_TRADE_QUERY.getCode() + SubTranCodeEnum.SUB_02.getCode(), "CP0004"),
    BALANCE_QUERY_NOW(TranCodeEnum.BALANCE_QUERY.getCode() + SubTranCodeEnum.SUB_01.getCode(), "CP0020"),
    BALANCE_QUERY_HIS(TranCodeEnum.BALANCE_QUERY.getCode() + SubTranCodeEnum.SUB_02.getCode(), "CP0021"),
    TRADE_DETAIL_NOW(TranCodeEnum.TRADE_DETAIL_QUERY.getCode() + SubTranCodeEnum.SUB_01.getCode(), "CP0022"),
    TRADE_DETAIL_HIS(TranCodeEnum.TRADE_DETAIL_QUERY.getCode() + SubTranCodeEnum.SUB_02.getCode(), "CP0023"),
    MONEY_RECORD_QUERY_NOW(TranCodeEnum.MONEY_RECORD_QUERY.getCode() + SubTranCodeEnum.SUB_01.getCode(), "CP0024"),
    MONEY_RECORD_QUERY_HIS(TranCodeEnum.MONEY_RECORD_QUERY.getCode() + SubTranCodeEnum.SUB_02.getCode(), "CP0025"),
    IDENTITY_AUTH_QUERY(TranCodeEnum.IDENTITY_AUTH_QUERY.getCode(), "CP0031"),
    SINGLE_NOTICE(TranCodeEnum.SINGLE_NOTICE.getCode(), "CP0006")

    ;

    private String tranCode;
    private String agentPayTranCode;


    AgentPayTranCodeMappingEnum(String tranCode, String agentPayTranCode) {
        this.tranCode = tranCode;
        this.agentPayTranCode = agentPayTranCode;
    }

    public String getTranCode() {
        return tranCode;
    }

    public String getAgentPayTranCode() {
        return agentPayTranCode;
    }

    /**
     * Returns the first constant whose key equals code exactly, or null for null input or any key
     * not listed above.
     */
    public static AgentPayTranCodeMappingEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (AgentPayTranCodeMappingEnum tranCodeToAgentPayEnum : AgentPayTranCodeMappingEnum.values()) {
            if (tranCodeToAgentPayEnum.getTranCode().equals(code)) {
                return tranCodeToAgentPayEnum;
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
