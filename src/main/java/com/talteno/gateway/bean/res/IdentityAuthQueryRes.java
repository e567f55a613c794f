/*
 * Adds tranState, a field separate from the inherited b_state, so the two states are set and read
 * independently.
 */
package com.talteno.gateway.bean.res;

/**
 * 实名认证查询响应
 */
public class IdentityAuthQueryRes extends BaseRes {

    private String tranState;

    public String getTranState() {
        return tranState;
    }

    public void setTranState(String tranState) {
        this.tranState = tranState;
    }
}
