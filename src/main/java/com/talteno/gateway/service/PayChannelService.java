/*
 * Carries a request from the gateway to a payment channel and back through typed steps.
 * produceBaseRouterCondition turns a BaseReq into a BaseRouterCondition, and queryPayChannel turns
 * that into a PayChannelEnum. produceChannelReqBean then combines the original BaseReq with that
 * enum into a PayChannelBaseReq, which call or a per-operation method sends to the channel.
 * payChannelToBaseRes converts the returned PayChannelBaseRes back into a BaseRes. Each step's
 * input is the previous step's ResultData payload, which fixes the calling order.
 */
package com.talteno.gateway.service;

import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
import com.talteno.gateway.bean.req.BaseReq;
import com.talteno.gateway.bean.res.BaseRes;
import com.talteno.gateway.bean.router.BaseRouterCondition;
import com.talteno.gateway.enums.PayChannelEnum;
import com.talteno.gateway.message.ResultData;

/**
 * 支付渠道service
 *
 */
public interface PayChannelService {

    /**
     * 构造BaseRouterCondition bean
     */
    ResultData<BaseRouterCondition> produceBaseRouterCondition(BaseReq baseReq);

    /**
     * 通过BaseRouterCondition bean 查询支付渠道
     */
    ResultData<PayChannelEnum> queryPayChannel(BaseRouterCondition baseRouterCondition);

    /**
     * 构造渠道方接口需要入参bean
     */
    ResultData<PayChannelBaseReq> produceChannelReqBean(BaseReq baseReq, PayChannelEnum payChannelEnum);


    /*
     * 封装成一个公用方法，参数为和渠道交互的bean，返回渠道返回值bean
     */
    ResultData<PayChannelBaseRes> call(PayChannelBaseReq payChannelBaseReq);

    /**
     * 将payChannelBaseRes转换为对应baseRes
     *
     * 订单根据此转换出的对象确定支付结果，当payChannelBaseRes非正常返回是，此处需根据入参构造一个baseRes
     */
    ResultData<BaseRes> payChannelToBaseRes(PayChannelBaseRes payChannelBaseRes, String merchantId, String merOrderId);


    // 针对接口做的封装

    ResultData<PayChannelBaseRes> pay(PayChannelBaseReq payChannelBaseReq);
    /**
     * These per-operation methods share the signature of call, taking a PayChannelBaseReq and
     * returning ResultData<PayChannelBaseRes>. They carry the same names as the BasePayService
     * methods, which return PayChannelBaseRes without the ResultData wrapper.
     */
    ResultData<PayChannelBaseRes> withdraw(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> quickAuthSMS(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> quickPay(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> verCodeSend(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> identityAuth(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> singleTradeQuery(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> balanceQuery(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> tradeDetailQuery(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> moneyRecordQuery(PayChannelBaseReq payChannelBaseReq);
    ResultData<PayChannelBaseRes> identityAuthQuery(PayChannelBaseReq payChannelBaseReq);
    /**
     * The PayChannelBaseRes inside singleNotice's result, like the others, is the input
     * payChannelToBaseRes expects, together with a merchant id and a merchant order id.
     */
    ResultData<PayChannelBaseRes> singleNotice(PayChannelBaseReq payChannelBaseReq);
}
