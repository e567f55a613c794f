/*
 * Declares the gateway's top-level operations. Each operation takes its own request bean from the
 * bean.req package and returns its own response bean from bean.res, so callers get a typed result
 * per operation rather than a shared base type. Each operation name also appears in
 * InputCheckService as a matching check method. The same names appear in PayChannelService and
 * BasePayService as channel calls over PayChannelBaseReq. That name matching is what links one
 * request across validation and the channel layer.
 */
package com.talteno.gateway.service;

import com.talteno.gateway.bean.req.BalanceQueryReq;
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
import com.talteno.gateway.bean.res.BalanceQueryRes;
import com.talteno.gateway.bean.res.IdentityAuthQueryRes;
import com.talteno.gateway.bean.res.IdentityAuthRes;
import com.talteno.gateway.bean.res.MoneyRecordQueryRes;
import com.talteno.gateway.bean.res.PayRes;
import com.talteno.gateway.bean.res.QuickAuthSMSRes;
import com.talteno.gateway.bean.res.QuickPayRes;
import com.talteno.gateway.bean.res.SingleNoticeRes;
import com.talteno.gateway.bean.res.SingleTradeQueryRes;
import com.talteno.gateway.bean.res.TradeDetailQueryRes;
import com.talteno.gateway.bean.res.VerCodeSendRes;
import com.talteno.gateway.bean.res.WithdrawRes;

/**
 * Every method here has a counterpart of the same name in PayChannelService and BasePayService,
 * plus a matching ...Check method in InputCheckService. Keeping these interfaces in step needs a
 * new request and response bean pair and a new method in each of them whenever an operation is
 * added.
 */
public interface GatewayService {

    /**
     * 下单
     */
    PayRes pay(PayReq req);

    /**
     * 商户提现
     */
    WithdrawRes withdraw(WithdrawReq req);

    /**
     * 快捷支付鉴权短信
     */
    QuickAuthSMSRes quickAuthSMS(QuickAuthSMSReq req);

    /**
     * 快捷支付下单
     */
    QuickPayRes quickPay(QuickPayReq req);

    /**
     * 再次获取验证码
     */
    VerCodeSendRes verCodeSend(VerCodeSendReq req);

    /**
     * 实名认证（二要素）
     */
    IdentityAuthRes identityAuth(IdentityAuthReq req);

    /**
     * 下单查询
     */
    SingleTradeQueryRes singleTradeQuery(SingleTradeQueryReq req);

    /**
     * 查询直联账户余额
     */
    BalanceQueryRes balanceQuery(BalanceQueryReq req);

    /**
     * 交易明细查询
     */
    TradeDetailQueryRes tradeDetailQuery(TradeDetailQueryReq req);

    /**
     * 资金记录查询
     */
    MoneyRecordQueryRes moneyRecordQuery(MoneyRecordQueryReq req);

    /**
     * 实名认证查询
     */
    IdentityAuthQueryRes identityAuthQuery(IdentityAuthQueryReq req);

    /**
     * 通知商户支付结果
     */
    SingleNoticeRes singleNotice(SingleNoticeReq req);

}
