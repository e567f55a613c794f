/*
 * Tests AgentPayConverter directly, with no Spring context. It covers how channel response codes
 * map to gateway outcomes, and how a trade detail query's tran code, sub code and state become the
 * channel's body fields. It also covers how a query error reply that lacks trade fields converts
 * to a gateway response. The helper at the end builds each trade detail request and returns the
 * converted channel request.
 */
package com.talteno.gateway.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.msds.dealAgentCollPay.bean.CP0002or4_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0022_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0023_MsgBody;
import com.talteno.gateway.bean.payChannel.req.AgentPayReq;
import com.talteno.gateway.bean.payChannel.res.AgentPayRes;
import com.talteno.gateway.bean.req.TradeDetailQueryReq;
import com.talteno.gateway.bean.res.SingleTradeQueryRes;
import com.talteno.gateway.enums.AgentPayTranCodeMappingEnum;
import com.talteno.gateway.enums.ResCodeEnum;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;

import org.junit.Test;

public class AgentPayConverterTest {

    /**
     * A plain instance is enough for these methods.
     */
    private final AgentPayConverter converter = new AgentPayConverter();

    @Test
    public void resCodeConvertMapsOnlyTheExactSuccessCodeToSuccess() {
        // Only the exact ten-character channel code counts as success; the gateway's
        // eight-character success code maps to ERROR, and a "W" code maps to WARNING.
        assertEquals(ResCodeEnum.SUCCESS, converter.resCodeConvert("C000000000"));
        assertEquals(ResCodeEnum.ERROR, converter.resCodeConvert("C0000000"));
        assertEquals(ResCodeEnum.WARNING, converter.resCodeConvert("W000000001"));
        assertEquals(ResCodeEnum.ERROR, converter.resCodeConvert("E000000001"));
    }

    @Test
    public void tranCodeMappingKeysJoinTheSubCodeWhereOneIsMapped() {
        // Keys are the tran code, joined with the sub code where a mapping exists: "PAY_T00002"
        // plus "01" gives CP0003, bare "PAY_T00001" gives CP0001, and "PAY_T00001" plus "01" has
        // no entry.
        assertEquals("CP0003", AgentPayTranCodeMappingEnum.getByCode("PAY_T0000201").getAgentPayTranCode());
        assertEquals("CP0001", AgentPayTranCodeMappingEnum.getByCode("PAY_T00001").getAgentPayTranCode());
        assertNull(AgentPayTranCodeMappingEnum.getByCode("PAY_T0000101"));

        // SUB_01 selects the CP0022 request and body. The PAY code still maps to CP0001 although a
        // sub code is present, and state "S" becomes "01".
        AgentPayReq pay = tradeDetail(TranCodeEnum.PAY.getCode(), SubTranCodeEnum.SUB_01, "S");
        assertEquals("CP0022", pay.getHead().getTrancode());
        assertEquals("CP0001", ((CP0022_MsgBody) pay.getBodys().get(0)).getTranCode());
        assertEquals("01", ((CP0022_MsgBody) pay.getBodys().get(0)).getTranState());

        // SUB_02 selects CP0023, WITHDRAW maps to CP0027, and state "0" becomes "99".
        AgentPayReq withdraw = tradeDetail(TranCodeEnum.WITHDRAW.getCode(), SubTranCodeEnum.SUB_02, "0");
        assertEquals("CP0023", withdraw.getHead().getTrancode());
        assertEquals("CP0027", ((CP0023_MsgBody) withdraw.getBodys().get(0)).getTranCode());
        assertEquals("99", ((CP0023_MsgBody) withdraw.getBodys().get(0)).getTranState());

        // Tran code "0" becomes "All" and state "E" becomes "03".
        AgentPayReq all = tradeDetail("0", SubTranCodeEnum.SUB_02, "E");
        assertEquals("All", ((CP0023_MsgBody) all.getBodys().get(0)).getTranCode());
        assertEquals("03", ((CP0023_MsgBody) all.getBodys().get(0)).getTranState());

        // With no sub code, the CP0023 request is still built and WITHDRAW still maps to CP0027.
        AgentPayReq noSubCode = tradeDetail(TranCodeEnum.WITHDRAW.getCode(), null, "S");
        assertEquals("CP0023", noSubCode.getHead().getTrancode());
        assertEquals("CP0027", ((CP0023_MsgBody) noSubCode.getBodys().get(0)).getTranCode());
    }

    @Test
    public void aQueryErrorReplyWithoutTranCodeOrStateAnswersTheError() {
        // Only respcode is set, so the reply carries no tran code or state.
        CP0002or4_MsgInfo msgInfo = new CP0002or4_MsgInfo();
        msgInfo.setRespcode("E000000003");
        AgentPayRes<CP0002or4_MsgInfo> reply = new AgentPayRes<CP0002or4_MsgInfo>();
        reply.setB_tranCode(TranCodeEnum.SINGLE_TRADE_QUERY.getCode());
        reply.setReturnObj(msgInfo);

        // b_tranCode selects the response type, and SINGLE_TRADE_QUERY yields a
        // SingleTradeQueryRes.
        SingleTradeQueryRes res = (SingleTradeQueryRes) converter.payChannelToBaseRes(reply);

        // The "E" channel code becomes "E0000000", and the missing trade fields stay null rather
        // than causing a failure.
        assertEquals("E0000000", res.getB_resCode());
        assertNull(res.getTranResCode());
        assertNull(res.getTranState());
    }

    /**
     * Sets only the fields the trade detail conversion reads, with fixed eight-character times,
     * and casts the result to AgentPayReq.
     */
    private AgentPayReq tradeDetail(String tranCode, SubTranCodeEnum subTranCode, String tranState) {
        TradeDetailQueryReq req = new TradeDetailQueryReq();
        req.setB_tranCode(TranCodeEnum.TRADE_DETAIL_QUERY.getCode());
        req.setB_subTranCode(subTranCode == null ? null : subTranCode.getCode());
        req.setTranCode(tranCode);
        req.setTranState(tranState);
        req.setStartTime("20261201");
        req.setEndTime("20261231");
        return (AgentPayReq) converter.baseToPayChannelReq(req);
    }
}
