/*
 * Sends one gateway request through a payment channel and back. A route condition is produced and
 * a channel is picked, which is fixed to AGENT_PAY here. The request is converted into a channel
 * request by the converter bean that the channel enum names, the channel's service bean is
 * invoked, and its response is converted back into a BaseRes. The channel-calling methods log any
 * exception and return a ResultData that carries only an error or warning code. They never
 * rethrow. On success, each copies the channel enum, tranCode and subTranCode from the request
 * onto the response, and payChannelToBaseRes relies on that enum to find its converter.
 */
package com.talteno.gateway.service.impl;

import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
import com.talteno.gateway.bean.req.BaseReq;
import com.talteno.gateway.bean.res.BaseRes;
import com.talteno.gateway.bean.router.BaseRouterCondition;
import com.talteno.gateway.converter.PayChannelConverter;
import com.talteno.gateway.enums.PayChannelEnum;
import com.talteno.gateway.enums.PayChannelMethodEnum;
import com.talteno.gateway.enums.ResCodeEnum;
import com.talteno.gateway.message.ResultData;
import com.talteno.gateway.service.BasePayService;
import com.talteno.gateway.service.PayChannelService;
import com.talteno.gateway.utils.SpringUtils;
import com.talteno.gateway.utils.StringUtil;

import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service("payChannelService")
public class PayChannelServiceImpl extends BaseService implements PayChannelService{
	
	private static final Log log = LogFactory.getLog(PayChannelServiceImpl.class);

	/**
	 * Returns a ResultData with no data set, whatever baseReq holds. Callers must not expect a
	 * populated route condition from it.
	 */
	@Override
	public ResultData<BaseRouterCondition> produceBaseRouterCondition(BaseReq baseReq) {
		log.info("produceBaseRouterCondition start." + baseReq);
		ResultData<BaseRouterCondition> rd = new ResultData<BaseRouterCondition>();
		log.info("produceBaseRouterCondition end");
		return rd;
	}

	/**
	 * Ignores routerCondition and always answers AGENT_PAY, so every request is routed to that
	 * channel no matter what the route condition says.
	 */
	@Override
	public ResultData<PayChannelEnum> queryPayChannel(BaseRouterCondition routerCondition) {
		log.info("queryPayChannel start." + routerCondition);
		ResultData<PayChannelEnum> rd = new ResultData<PayChannelEnum>();
		rd.setData(PayChannelEnum.AGENT_PAY);
		log.info("queryPayChannel end");
		return rd;
	}

	/**
	 * Looks up the converter bean by the name that payChannelEnum.getConverter() gives and casts
	 * it to PayChannelConverter. No exception from the lookup, the cast or baseToPayChannelReq is
	 * caught here, so any of them reaches the caller instead of becoming a result code. The
	 * returned request is what call and the typed methods such as pay expect to receive.
	 */
	@Override
	public ResultData<PayChannelBaseReq> produceChannelReqBean(BaseReq baseReq,
			PayChannelEnum payChannelEnum) {
		log.info("produceChannelReqBean start");
		ResultData<PayChannelBaseReq> rd = new ResultData<PayChannelBaseReq>();
		PayChannelConverter payChannelConverter = (PayChannelConverter) SpringUtils.getBean(payChannelEnum.getConverter());
		PayChannelBaseReq payChannelBaseReq = payChannelConverter.baseToPayChannelReq(baseReq);
		rd.setData(payChannelBaseReq);
		log.info("produceChannelReqBean end");
		return rd;
	}

	/**
	 * Dispatches by reflection rather than through BasePayService. The method name comes from the
	 * PayChannelMethodEnum entry whose code joins the channel code, "_", tranCode and subTranCode.
	 * For example, channel code "C", tranCode "T1" and subTranCode "S" give the key "C_T1S". A
	 * lookup failure or an invocation failure both end with ResultData code ERROR and no data.
	 */
	@Override
	public ResultData<PayChannelBaseRes> call(PayChannelBaseReq payChannelBaseReq) {
		log.info("call start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		
		// Typed as Object because the target method is found reflectively, so this bean need not
		// implement BasePayService.
		Object o = SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		// method is looked up by "<channelCode>_<tranCode><subTranCode>"
		PayChannelMethodEnum payChannelMethodEnum = PayChannelMethodEnum.getByCode(payChannelBaseReq.getB_payChannelEnum().getCode()+"_"+payChannelBaseReq.getB_tranCode()+StringUtil.nullToEmptyString(payChannelBaseReq.getB_subTranCode()));
		Method m = null;
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			// getMethod finds only a public method, including an inherited one, whose single
			// parameter is declared exactly as PayChannelBaseReq. A method that takes a subclass
			// of it will not match.
			m = o.getClass().getMethod(payChannelMethodEnum.getMethod(), PayChannelBaseReq.class);
		} catch (Exception e) {
			// Any failure in building the key or finding the method lands here, so the channel is
			// never invoked.
			log.error("获取渠道交易方法异常", e);
			rd.setCode(ResCodeEnum.ERROR.getCode());
			return rd;
		}
		try {
			// An exception thrown inside the channel method reaches the catch below wrapped in
			// InvocationTargetException. A null return fails at the first setter, and a return
			// value of another type fails the cast. Both are caught the same way and end with
			// ERROR.
			payChannelBaseRes = (PayChannelBaseRes) m.invoke(o, payChannelBaseReq);
			// Copying these three request fields onto the response lets payChannelToBaseRes find
			// the converter later. Without the channel enum, that lookup would fail.
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("调用渠道方法异常", e);
			rd.setCode(ResCodeEnum.ERROR.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("call end");
		return rd;
	}

	/**
	 * Must run after call or one of the typed methods, because the converter bean is chosen from
	 * the response's B_payChannelEnum. Exceptions from the bean lookup or the conversion are not
	 * caught here. payOrderId and payChannelOrderId overwrite the converter's values only when
	 * StringUtil.isEmpty reports them non-empty; otherwise the converted values stay.
	 */
	@Override
	public ResultData<BaseRes> payChannelToBaseRes(
			PayChannelBaseRes payChannelBaseRes,String payOrderId,String payChannelOrderId) {
		log.info("payChannelToBaseRes start");
		ResultData<BaseRes> rd = new ResultData<BaseRes>();
		PayChannelConverter payChannelConverter = (PayChannelConverter) SpringUtils.getBean(payChannelBaseRes.getB_payChannelEnum().getConverter());
		BaseRes baseRes = payChannelConverter.payChannelToBaseRes(payChannelBaseRes);
		if(!StringUtil.isEmpty(payOrderId)){
			baseRes.setB_orderId(payOrderId);
		}
		if(!StringUtil.isEmpty(payChannelOrderId)){
			baseRes.setB_payChannelOrderId(payChannelOrderId);
		}
		rd.setData(baseRes);
		log.info("payChannelToBaseRes end");
		return rd;
	}

	/**
	 * Each typed method from here down fetches the service bean named by the request's channel
	 * enum and casts it to BasePayService. Each delegates to the method of the same name and
	 * copies the channel enum, tranCode and subTranCode onto the response. Here, as in withdraw,
	 * quickAuthSMS, quickPay, verCodeSend, identityAuth and singleTradeQuery, a failure yields
	 * code WARNING. balanceQuery and the methods after it yield ERROR. The bean lookup and cast
	 * sit outside the try, so a failure there propagates instead of becoming a code.
	 */
	@Override
	public ResultData<PayChannelBaseRes> pay(PayChannelBaseReq payChannelBaseReq) {
		log.info("pay start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			// A null return from the channel makes the following setter throw. That exception is
			// caught like a channel failure, so the result carries WARNING and no data.
			payChannelBaseRes = basePayService.pay(payChannelBaseReq);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("调用渠道支付方法异常", e);
			rd.setCode(ResCodeEnum.WARNING.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("pay end");
		return rd;
	}

	@Override
	public ResultData<PayChannelBaseRes> withdraw(PayChannelBaseReq payChannelBaseReq) {
		log.info("withdraw start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			payChannelBaseRes = basePayService.withdraw(payChannelBaseReq);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("调用渠道提现方法异常", e);
			rd.setCode(ResCodeEnum.WARNING.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("withdraw end");
		return rd;
	}

	@Override
	public ResultData<PayChannelBaseRes> quickAuthSMS(
			PayChannelBaseReq payChannelBaseReq) {
		log.info("quickAuthSMS start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			payChannelBaseRes = basePayService.quickAuthSMS(payChannelBaseReq);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("调用渠道快捷鉴权短信方法异常", e);
			rd.setCode(ResCodeEnum.WARNING.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("quickAuthSMS end");
		return rd;
	}

	@Override
	public ResultData<PayChannelBaseRes> quickPay(
			PayChannelBaseReq payChannelBaseReq) {
		log.info("quickPay start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			payChannelBaseRes = basePayService.quickPay(payChannelBaseReq);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("调用渠道快捷充值方法异常", e);
			rd.setCode(ResCodeEnum.WARNING.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("quickPay end");
		return rd;
	}

	@Override
	public ResultData<PayChannelBaseRes> verCodeSend(
			PayChannelBaseReq payChannelBaseReq) {
		log.info("verCodeSend start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			payChannelBaseRes = basePayService.verCodeSend(payChannelBaseReq);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("调用渠道验证码方法异常", e);
			rd.setCode(ResCodeEnum.WARNING.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("verCodeSend end");
		return rd;
	}

	@Override
	public ResultData<PayChannelBaseRes> identityAuth(
			PayChannelBaseReq payChannelBaseReq) {
		log.info("identityAuth start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			payChannelBaseRes = basePayService.identityAuth(payChannelBaseReq);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("调用渠道验证码方法异常", e);
			rd.setCode(ResCodeEnum.WARNING.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("identityAuth end");
		return rd;
	}

	@Override
	public ResultData<PayChannelBaseRes> singleTradeQuery(
			PayChannelBaseReq payChannelBaseReq) {
		log.info("singleTradeQuery start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			payChannelBaseRes = basePayService.singleTradeQuery(payChannelBaseReq);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("单笔交易结果查询方法异常", e);
			rd.setCode(ResCodeEnum.WARNING.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("singleTradeQuery end");
		return rd;
	}

	@Override
	public ResultData<PayChannelBaseRes> balanceQuery(
			PayChannelBaseReq payChannelBaseReq) {
		log.info("balanceQuery start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			log.info("payChannelBaseReq="+payChannelBaseReq);
			payChannelBaseRes = basePayService.balanceQuery(payChannelBaseReq);
			log.info("payChannelBaseRes="+payChannelBaseRes);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("余额查询方法异常", e);
			rd.setCode(ResCodeEnum.ERROR.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("balanceQuery end");
		return rd;
	}

	/**
	 * Delegates to tradeDetailQuery with the same logging and ERROR-on-failure handling as
	 * balanceQuery.
	 */
	public ResultData<PayChannelBaseRes> tradeDetailQuery(PayChannelBaseReq payChannelBaseReq) {
		log.info("tradeDetailQuery start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			log.info("payChannelBaseReq="+payChannelBaseReq);
			payChannelBaseRes = basePayService.tradeDetailQuery(payChannelBaseReq);
			log.info("payChannelBaseRes="+payChannelBaseRes);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("交易明细查询方法异常", e);
			rd.setCode(ResCodeEnum.ERROR.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("tradeDetailQuery end");
		return rd;
	}
	
	/**
	 * Delegates to moneyRecordQuery with the same logging and ERROR-on-failure handling as
	 * balanceQuery.
	 */
	public ResultData<PayChannelBaseRes> moneyRecordQuery(PayChannelBaseReq payChannelBaseReq) {
		log.info("moneyRecordQuery start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			log.info("payChannelBaseReq="+payChannelBaseReq);
			payChannelBaseRes = basePayService.moneyRecordQuery(payChannelBaseReq);
			log.info("payChannelBaseRes="+payChannelBaseRes);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("资金流水查询方法异常", e);
			rd.setCode(ResCodeEnum.ERROR.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("moneyRecordQuery end");
		return rd;
	}
	
	/**
	 * Delegates to identityAuthQuery with the same logging and ERROR-on-failure handling as
	 * balanceQuery.
	 */
	public ResultData<PayChannelBaseRes> identityAuthQuery(PayChannelBaseReq payChannelBaseReq) {
		log.info("identityAuthQuery start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			log.info("payChannelBaseReq="+payChannelBaseReq);
			payChannelBaseRes = basePayService.identityAuthQuery(payChannelBaseReq);
			log.info("payChannelBaseRes="+payChannelBaseRes);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("实名身份认证查询方法异常", e);
			rd.setCode(ResCodeEnum.ERROR.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("identityAuthQuery end");
		return rd;
	}

	/**
	 * Delegates to singleNotice with the same logging and ERROR-on-failure handling as
	 * balanceQuery. As elsewhere, the channel fields are copied onto the response so that
	 * payChannelToBaseRes can convert it afterwards.
	 */
	public ResultData<PayChannelBaseRes> singleNotice(PayChannelBaseReq payChannelBaseReq) {
		log.info("singleNotice start");
		ResultData<PayChannelBaseRes> rd = new ResultData<PayChannelBaseRes>();
		BasePayService basePayService = (BasePayService) SpringUtils.getBean(payChannelBaseReq.getB_payChannelEnum().getService());
		PayChannelBaseRes payChannelBaseRes = null;
		try {
			log.info("payChannelBaseReq="+payChannelBaseReq);
			payChannelBaseRes = basePayService.singleNotice(payChannelBaseReq);
			log.info("payChannelBaseRes="+payChannelBaseRes);
			payChannelBaseRes.setB_payChannelEnum(payChannelBaseReq.getB_payChannelEnum());
			payChannelBaseRes.setB_tranCode(payChannelBaseReq.getB_tranCode());
			payChannelBaseRes.setB_subTranCode(payChannelBaseReq.getB_subTranCode());
		} catch (Exception e) {
			log.error("单笔交易结果通知方法异常", e);
			rd.setCode(ResCodeEnum.ERROR.getCode());
			return rd;
		}
		rd.setData(payChannelBaseRes);
		log.info("singleNotice end");
		return rd;
	}
	
}
