/*
 * Binds BaseExample to an empty Criteria: pay_channel_router queries get grouping, order by and
 * distinct only.
 */
package com.talteno.gateway.dao.model;

/**
 * Query conditions on pay_channel_router.
 */
public class PayChannelRouterExample extends BaseExample<PayChannelRouterExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
