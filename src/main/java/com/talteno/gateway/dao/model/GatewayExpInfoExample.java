/*
 * Binds BaseExample to a Criteria that adds no condition methods, so callers get grouping, order
 * by and distinct only.
 */
package com.talteno.gateway.dao.model;

/**
 * Query conditions on gateway_exp_info.
 */
public class GatewayExpInfoExample extends BaseExample<GatewayExpInfoExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
