/*
 * Shows that PayChannelService.call dispatches on the channel request's tran code.
 * produceChannelReqBean turns a gateway request into an AGENT_PAY channel request. call then
 * either wraps the channel's reply in a success result, or returns an error code with no data when
 * no channel method exists for that tran code.
 */
package com.talteno.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.msds.dealAgentCollPay.bean.TradeMsgInfo;
import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.AgentPayRes;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
import com.talteno.gateway.bean.req.PayReq;
import com.talteno.gateway.bean.req.WithdrawReq;
import com.talteno.gateway.enums.PayChannelEnum;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;
import com.talteno.gateway.message.ResultData;
import com.talteno.gateway.service.PayChannelService;

import javax.annotation.Resource;

import org.junit.Test;

public class PayChannelServiceTest extends GatewayTestSupport {

    @Resource
    private PayChannelService payChannelService;

    @Test
    public void callInvokesTheChannelMethodNamedForTheTranCode() {
        // getData unwraps the ResultData; the test relies on the conversion having succeeded.
        PayChannelBaseReq req = payChannelService.produceChannelReqBean(
                card(base(new PayReq(), TranCodeEnum.PAY, null), unique("ACCT"), "5.00"), PayChannelEnum.AGENT_PAY)
                .getData();

        ResultData<PayChannelBaseRes> rd = payChannelService.call(req);

        assertEquals("C0000000", rd.getCode());
        assertEquals(PayChannelEnum.AGENT_PAY, rd.getData().getB_payChannelEnum());
        assertEquals(TranCodeEnum.PAY.getCode(), rd.getData().getB_tranCode());
        // The reply is the channel's own message, whose ten-character success code "C000000000"
        // differs from the gateway's eight-character "C0000000".
        TradeMsgInfo reply = (TradeMsgInfo) ((AgentPayRes<?>) rd.getData()).getReturnObj();
        assertEquals("C000000000", reply.getRespcode());
        assertEquals("01", reply.getTranState());
    }

    @Test
    public void callWithoutAChannelMethodForTheTranCodeIsAnError() {
        PayChannelBaseReq req = payChannelService.produceChannelReqBean(
                card(base(new WithdrawReq(), TranCodeEnum.WITHDRAW, SubTranCodeEnum.SUB_01), unique("ACCT"), "5.00"),
                PayChannelEnum.AGENT_PAY).getData();

        ResultData<PayChannelBaseRes> rd = payChannelService.call(req);

        // The missing method is reported as "E0000000" with null data rather than as a thrown
        // exception.
        assertEquals("E0000000", rd.getCode());
        assertNull(rd.getData());
    }
}
