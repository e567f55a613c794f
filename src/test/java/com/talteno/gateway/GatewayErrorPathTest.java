/*
 * Sends requests that fail at some step through GatewayService, then checks both the answer code
 * and what stays in the database: the exp_info row, the order's resCode, or an unchanged order
 * state. Each test starts from ids made by unique(...) or from a fresh collectThenWithdraw.
 */
package com.talteno.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talteno.gateway.bean.req.QuickPayReq;
import com.talteno.gateway.bean.req.SingleNoticeReq;
import com.talteno.gateway.bean.req.SingleTradeQueryReq;
import com.talteno.gateway.bean.res.QuickPayRes;
import com.talteno.gateway.bean.res.SingleNoticeRes;
import com.talteno.gateway.bean.res.SingleTradeQueryRes;
import com.talteno.gateway.bean.res.WithdrawRes;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;

import org.junit.Test;

/**
 * What the gateway answers when a step fails.
 */
public class GatewayErrorPathTest extends GatewayTestSupport {

    @Test
    public void anExceptionInAFlowAnswersWarningAndIsRecorded() {
        WithdrawRes withdraw = collectThenWithdraw(unique("ACCT"));
        // The amount "thirty" is not a number; the test relies on it to make the notice flow fail
        // partway.
        SingleNoticeReq req = notice(withdraw.getB_payChannelOrderId(), "01", "thirty");

        SingleNoticeRes res = gatewayService.singleNotice(req);

        // The merchant gets the warning code W0000000, while the exp_info row keeps the error code
        // E0000000.
        assertEquals("W0000000", res.getB_resCode());
        assertEquals("E0000000", jdbc.queryForObject("select errCode from gateway_exp_info where merOrderId = ?",
                String.class, req.getB_merOrderId()));
        // The failure leaves the withdrawal at P.
        assertEquals("P", orderState(withdraw.getB_orderId()));
    }

    @Test
    public void aQueryForAnUnknownOrderAnswersError() {
        SingleTradeQueryReq req = base(new SingleTradeQueryReq(), TranCodeEnum.SINGLE_TRADE_QUERY,
                SubTranCodeEnum.SUB_01);
        // No order was ever made with this id, so the lookup finds nothing.
        req.setOrgMerOrderId(unique(merchantNo));

        SingleTradeQueryRes res = gatewayService.singleTradeQuery(req);

        assertEquals("E0000000", res.getB_resCode());
        assertEquals("E0000000", res.getTranResCode());
        assertEquals("R", res.getTranState());
    }

    @Test
    public void quickPayWithAWrongPhoneCodeAnswersErrorAndKeepsItOnTheOrder() {
        String token = verCodeSend("13800000011").getPhoneToken();
        QuickPayReq req = quickPayReq(token, "wrong");

        QuickPayRes res = gatewayService.quickPay(req);

        assertEquals("E0000000", res.getB_resCode());
        // The answer carries no state, yet the order row exists and keeps resCode E0000000, so the
        // failed attempt stays on record.
        assertNull(res.getB_state());
        assertEquals("E0000000", jdbc.queryForObject("select resCode from gateway_pay_order where payOrderId = ?",
                String.class, res.getB_orderId()));
    }

    @Test
    public void aNoticeWithABadMacAnswersErrorAndLeavesTheOrder() {
        WithdrawRes withdraw = collectThenWithdraw(unique("ACCT"));
        SingleNoticeReq req = notice(withdraw.getB_payChannelOrderId(), "01", "30.00");
        // A MAC over the same message but with another key, so the check fails before the order is
        // touched: no trade state comes back and the order stays P.
        req.setMac(md5Hex(req.getMsg() + "another key"));

        SingleNoticeRes res = gatewayService.singleNotice(req);

        assertEquals("E0000000", res.getB_resCode());
        assertNull(res.getTranState());
        assertEquals("P", orderState(withdraw.getB_orderId()));
    }
}
