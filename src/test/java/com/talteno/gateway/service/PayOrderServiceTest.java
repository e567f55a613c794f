/*
 * Checks that updatePayOrderWithState changes only orders stored in state P: for S, E and P in
 * turn it saves an order, requests a different state, then asserts the row count and the state
 * read back.
 */
package com.talteno.gateway.service;

import static org.junit.Assert.assertEquals;

import com.talteno.gateway.GatewayTestSupport;
import com.talteno.gateway.dao.model.GatewayPayOrder;

import javax.annotation.Resource;

import org.junit.Test;

public class PayOrderServiceTest extends GatewayTestSupport {

    @Resource
    private PayOrderService payOrderService;

    @Test
    public void updatePayOrderWithStateLeavesSettledOrdersAlone() {
        for (String state : new String[] {"S", "E", "P"}) {
            GatewayPayOrder order = new GatewayPayOrder();
            order.setPayOrderId(unique(merchantNo));
            order.setMerOrderId(unique(merchantNo));
            order.setState(state);
            payOrderService.addPayOrder(order);
            GatewayPayOrder update = new GatewayPayOrder();
            update.setPayOrderId(order.getPayOrderId());
            // The target always differs from the stored state (E goes to S, the others to E), so
            // an unchanged state shows the update was refused.
            update.setState("E".equals(state) ? "S" : "E");

            int count = payOrderService.updatePayOrderWithState(update);

            assertEquals("P".equals(state) ? 1 : 0, count);
            assertEquals("P".equals(state) ? "E" : state, orderState(order.getPayOrderId()));
        }
    }
}
