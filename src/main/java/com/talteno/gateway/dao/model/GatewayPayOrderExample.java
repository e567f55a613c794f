/*
 * Builds where conditions on gateway_pay_order: each and... method appends a "column operator"
 * text and its value to its group and returns that group, so
 * createCriteria().andMerOrderIdEqualTo(a).andStateNotEqualTo(b) yields two conditions joined by
 * and.
 */
package com.talteno.gateway.dao.model;

/**
 * Query conditions on gateway_pay_order.
 */
public class GatewayPayOrderExample extends BaseExample<GatewayPayOrderExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {

        public Criteria andPayOrderIdEqualTo(String value) {
            addCriterion("payOrderId =", value);
            return this;
        }

        public Criteria andMerOrderIdEqualTo(String value) {
            addCriterion("merOrderId =", value);
            return this;
        }

        public Criteria andTranCodeEqualTo(String value) {
            addCriterion("tranCode =", value);
            return this;
        }

        public Criteria andSubTranCodeEqualTo(String value) {
            addCriterion("subTranCode =", value);
            return this;
        }

        public Criteria andPayChannelOrderIdEqualTo(String value) {
            addCriterion("payChannelOrderId =", value);
            return this;
        }

        /**
         * Under SQL's three-valued logic a row whose state is NULL fails <>, so such rows are left
         * out as well.
         */
        public Criteria andStateNotEqualTo(String value) {
            addCriterion("state <>", value);
            return this;
        }
    }
}
