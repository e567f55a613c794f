/*
 * Validates incoming gateway requests in two layers. baseCheck takes the shared BaseReq, and one
 * typed check per operation takes that operation's own request bean. Every method returns the same
 * ResultData<String> wrapper, so callers can handle any check's outcome the same way.
 */
package com.talteno.gateway.service;

import com.talteno.gateway.bean.req.BalanceQueryReq;
import com.talteno.gateway.bean.req.BaseReq;
import com.talteno.gateway.bean.req.IdentityAuthQueryReq;
import com.talteno.gateway.bean.req.IdentityAuthReq;
import com.talteno.gateway.bean.req.MoneyRecordQueryReq;
import com.talteno.gateway.bean.req.PayReq;
import com.talteno.gateway.bean.req.QuickAuthSMSReq;
import com.talteno.gateway.bean.req.QuickPayReq;
import com.talteno.gateway.bean.req.SingleNoticeReq;
import com.talteno.gateway.bean.req.SingleTradeQueryReq;
import com.talteno.gateway.bean.req.TradeDetailQueryReq;
import com.talteno.gateway.bean.req.VerCodeSendReq;
import com.talteno.gateway.bean.req.WithdrawReq;
import com.talteno.gateway.message.ResultData;

/**
 * 接口输入校验
 */
public interface InputCheckService {

    /**
     * 基础校验，所有业务均需要基础校验
     */
    ResultData<String> baseCheck(BaseReq baseReq);

    /**
     * 个性化校验，校验数据合法性
     */
    ResultData<String> payCheck(PayReq payReq);
    /**
     * Each check below mirrors one GatewayService operation and takes the same request type that
     * operation receives; for example, withdrawCheck takes the WithdrawReq passed to
     * GatewayService.withdraw.
     */
    ResultData<String> withdrawCheck(WithdrawReq withdrawReq);
    ResultData<String> quickAuthSMSCheck(QuickAuthSMSReq quickAuthSMSReq);
    ResultData<String> quickPayCheck(QuickPayReq quickPayReq);
    ResultData<String> verCodeSendCheck(VerCodeSendReq verCodeSendReq);
    ResultData<String> identityAuthCheck(IdentityAuthReq identityAuthReq);
    ResultData<String> singleTradeQueryCheck(SingleTradeQueryReq singleTradeQueryReq);
    ResultData<String> balanceQueryCheck(BalanceQueryReq balanceQueryReq);
    ResultData<String> tradeDetailQueryCheck(TradeDetailQueryReq tradeDetailQueryReq);
    ResultData<String> moneyRecordQueryCheck(MoneyRecordQueryReq moneyRecordQueryReq);
    ResultData<String> identityAuthQueryCheck(IdentityAuthQueryReq identityAuthQueryReq);
    /**
     * singleNoticeCheck takes the SingleNoticeReq that GatewayService.singleNotice receives,
     * completing the one-check-per-operation set.
     */
    ResultData<String> singleNoticeCheck(SingleNoticeReq singleNoticeReq);
}
