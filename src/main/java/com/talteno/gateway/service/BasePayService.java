package com.talteno.gateway.service;

import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;

/**
 * 支付渠道service
 *
 */
public interface BasePayService {

    /**
     * 下单接口
     */
    PayChannelBaseRes pay(PayChannelBaseReq payChannelBaseReq);

    /**
     * 提现接口
     */
    PayChannelBaseRes withdraw(PayChannelBaseReq payChannelBaseReq);

    /**
     * 快捷支付鉴权短信
     */
    PayChannelBaseRes quickAuthSMS(PayChannelBaseReq payChannelBaseReq);

    /**
     * 快捷支付下单
     */
    PayChannelBaseRes quickPay(PayChannelBaseReq payChannelBaseReq);

    /**
     * 再次获取验证码
     */
    PayChannelBaseRes verCodeSend(PayChannelBaseReq payChannelBaseReq);

    /**
     * 实名认证（二要素）
     */
    PayChannelBaseRes identityAuth(PayChannelBaseReq payChannelBaseReq);

    /**
     * 下单查询
     */
    PayChannelBaseRes singleTradeQuery(PayChannelBaseReq payChannelBaseReq);

    /**
     * 查询直联账户余额
     */
    PayChannelBaseRes balanceQuery(PayChannelBaseReq payChannelBaseReq);

    /**
     * 交易明细查询
     */
    PayChannelBaseRes tradeDetailQuery(PayChannelBaseReq payChannelBaseReq);

    /**
     * 资金记录查询
     */
    PayChannelBaseRes moneyRecordQuery(PayChannelBaseReq payChannelBaseReq);

    /**
     * 实名认证查询
     */
    PayChannelBaseRes identityAuthQuery(PayChannelBaseReq payChannelBaseReq);

    /**
     * 支付通知
     */
    PayChannelBaseRes singleNotice(PayChannelBaseReq payChannelBaseReq);
}
