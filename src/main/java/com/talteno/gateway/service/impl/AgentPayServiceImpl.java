/*
 * Forwards payment-channel requests to the injected RequestMsgManager and returns what it sends
 * back. Each public method casts the incoming base request to AgentPayReq, passes its head and
 * bodies to one dealMsgProcessNN call, and wraps the returned message info in a new AgentPayRes.
 * Four query methods choose between two manager calls by comparing the request's sub-transaction
 * code with SUB_01's code. The only state is the logger and the injected manager, so the methods
 * are independent and need no call order.
 */
package com.talteno.gateway.service.impl;

import com.msds.dealAgentCollPay.bean.CP0002or4_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0006_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0020or21_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0022To25_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0028_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0032_MsgInfo;
import com.msds.dealAgentCollPay.bean.TradeMsgInfo;
import com.msds.dealAgentCollPay.manager.RequestMsgManager;
import com.talteno.gateway.bean.payChannel.req.AgentPayReq;
import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.AgentPayRes;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.service.AgentPayService;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * 代付
 */
@Service("agentPayService")
public class AgentPayServiceImpl implements AgentPayService {

	/**
	 * Shared by every method: each channel call sits between a start and an end info log, and
	 * since nothing catches exceptions, a start line with no matching end line marks a call that
	 * threw.
	 */
	private static final Log log = LogFactory.getLog(AgentPayServiceImpl.class);

	/**
	 * Injected by the container and never reassigned here, so every method sends through this one
	 * manager instance.
	 */
	@Resource
	RequestMsgManager requestMsgManager;

	/**
	 * 单笔代收
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes pay(PayChannelBaseReq payChannelBaseReq) {
		// Throws ClassCastException if the caller passes any other PayChannelBaseReq subtype. A
		// null request passes the cast and then fails with NullPointerException on getHead().
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		log.info("单笔实名代收CP0001，调用渠道开始");
		// Blocks until the manager returns. Any exception propagates unchanged, so the end log and
		// the response object are skipped.
		TradeMsgInfo msgInfo = requestMsgManager.dealMsgProcess01(agentPayReq.getHead(), agentPayReq.getBodys());
		log.info("单笔实名代收CP0001，调用渠道结束");
		// The type parameter only records the message-info type. Callers receive it as
		// PayChannelBaseRes and must know which type to expect in the return object.
		AgentPayRes<TradeMsgInfo> agentPayRes = new AgentPayRes<TradeMsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 单笔代付
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes withdraw(PayChannelBaseReq payChannelBaseReq) {
		// Uses the same dealMsgProcess01 call and TradeMsgInfo result as pay; only the log text
		// differs.
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		log.info("单笔实名代付CP0003，调用渠道开始");
		TradeMsgInfo msgInfo = requestMsgManager.dealMsgProcess01(agentPayReq.getHead(), agentPayReq.getBodys());
		log.info("单笔实名代付CP0003，调用渠道结束");
		AgentPayRes<TradeMsgInfo> agentPayRes = new AgentPayRes<TradeMsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 快捷鉴权短信
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes quickAuthSMS(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		log.info("快捷鉴权短信CP0028，调用渠道开始");
		// This call returns its own CP0028_MsgInfo type rather than TradeMsgInfo, and the response
		// is typed to match.
		CP0028_MsgInfo msgInfo = requestMsgManager.dealMsgProcess28(agentPayReq.getHead(), agentPayReq.getBodys());
		log.info("快捷鉴权短信CP0028，调用渠道结束");
		AgentPayRes<CP0028_MsgInfo> agentPayRes = new AgentPayRes<CP0028_MsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

		/**
	 * 快捷充值
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes quickPay(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		log.info("快捷充值CP0029，调用渠道开始");
		// Same cast, call and wrap pattern as pay, but it goes through dealMsgProcess29.
		TradeMsgInfo msgInfo = requestMsgManager.dealMsgProcess29(agentPayReq.getHead(), agentPayReq.getBodys());
		log.info("快捷充值CP0029，调用渠道结束");
		AgentPayRes<TradeMsgInfo> agentPayRes = new AgentPayRes<TradeMsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 验证码
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes verCodeSend(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		log.info("验证码CP0032，调用渠道开始");
		// Returns CP0032_MsgInfo, so the wrapper's type parameter changes with it.
		CP0032_MsgInfo msgInfo = requestMsgManager.dealMsgProcess32(agentPayReq.getHead(), agentPayReq.getBodys());
		log.info("验证码CP0032，调用渠道结束");
		AgentPayRes<CP0032_MsgInfo> agentPayRes = new AgentPayRes<CP0032_MsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 实名身份认证
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes identityAuth(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		log.info("实名身份认证CP0030，调用渠道开始");
		// Returns the shared TradeMsgInfo type, as the payment calls do, even though it goes
		// through dealMsgProcess30.
		TradeMsgInfo msgInfo = requestMsgManager.dealMsgProcess30(agentPayReq.getHead(), agentPayReq.getBodys());
		log.info("实名身份认证CP0030，调用渠道结束");
		AgentPayRes<TradeMsgInfo> agentPayRes = new AgentPayRes<TradeMsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 单笔交易结果查询
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes singleTradeQuery(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		// Both branches assign this variable, so the null start value never reaches the response
		// unless the manager itself returns null.
		CP0002or4_MsgInfo msgInfo = null;
		// equals is called on the enum's code, not on the request field, so a null sub-transaction
		// code does not throw and goes to the else branch. For example, a request carrying
		// SUB_01's code logs CP0002, while any other value logs CP0004.
		if (SubTranCodeEnum.SUB_01.getCode().equals(agentPayReq.getB_subTranCode())) {
			log.info("单笔代收交易结果查询CP0002，调用渠道开始");
			msgInfo = requestMsgManager.dealMsgProcess02(agentPayReq.getHead(), agentPayReq.getBodys());
			log.info("单笔代收交易结果查询CP0002，调用渠道结束");
		} else {
			log.info("单笔代付交易结果查询CP0004，调用渠道开始");
			// Reached for every sub-transaction code other than SUB_01's, null included.
			msgInfo = requestMsgManager.dealMsgProcess02(agentPayReq.getHead(), agentPayReq.getBodys());
			log.info("单笔代付交易结果查询CP0004，调用渠道结束");
		}
		AgentPayRes<CP0002or4_MsgInfo> agentPayRes = new AgentPayRes<CP0002or4_MsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 余额查询
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes balanceQuery(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		CP0020or21_MsgInfo msgInfo = null;
		// SUB_01's code selects the real-time query (dealMsgProcess20). Any other value, null
		// included, selects the historical query (dealMsgProcess21). Both return
		// CP0020or21_MsgInfo.
		if (SubTranCodeEnum.SUB_01.getCode().equals(agentPayReq.getB_subTranCode())) {
			log.info("实时余额查询CP0020，调用渠道开始");
			msgInfo = requestMsgManager.dealMsgProcess20(agentPayReq.getHead(), agentPayReq.getBodys());
			log.info("实时余额查询CP0020，调用渠道结束");
		} else {
			log.info("历史余额查询CP0021，调用渠道开始");
			msgInfo = requestMsgManager.dealMsgProcess21(agentPayReq.getHead(), agentPayReq.getBodys());
			log.info("历史余额查询CP0021，调用渠道结束");
		}
		AgentPayRes<CP0020or21_MsgInfo> agentPayRes = new AgentPayRes<CP0020or21_MsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

		/**
	 * 交易明细查询
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes tradeDetailQuery(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		CP0022To25_MsgInfo msgInfo = null;
		// The same SUB_01 test picks real-time CP0022 or historical CP0023. Both return
		// CP0022To25_MsgInfo, so one response type covers either branch.
		if (SubTranCodeEnum.SUB_01.getCode().equals(agentPayReq.getB_subTranCode())) {
			log.info("实时交易明细查询CP0022，调用渠道开始");
			msgInfo = requestMsgManager.dealMsgProcess22(agentPayReq.getHead(), agentPayReq.getBodys());
			log.info("实时交易明细查询CP0022，调用渠道结束");
		} else {
			log.info("历史交易明细查询CP0023，调用渠道开始");
			msgInfo = requestMsgManager.dealMsgProcess23(agentPayReq.getHead(), agentPayReq.getBodys());
			log.info("历史交易明细查询CP0023，调用渠道结束");
		}
		AgentPayRes<CP0022To25_MsgInfo> agentPayRes = new AgentPayRes<CP0022To25_MsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 资金流水查询
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes moneyRecordQuery(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		CP0022To25_MsgInfo msgInfo = null;
		// SUB_01's code selects real-time CP0024, anything else selects historical CP0025. The
		// result type is shared with tradeDetailQuery.
		if (SubTranCodeEnum.SUB_01.getCode().equals(agentPayReq.getB_subTranCode())) {
			log.info("实时资金流水查询CP0024，调用渠道开始");
			msgInfo = requestMsgManager.dealMsgProcess24(agentPayReq.getHead(), agentPayReq.getBodys());
			log.info("实时资金流水查询CP0024，调用渠道结束");
		} else {
			log.info("历史资金流水查询CP0025，调用渠道开始");
			msgInfo = requestMsgManager.dealMsgProcess25(agentPayReq.getHead(), agentPayReq.getBodys());
			log.info("历史资金流水查询CP0025，调用渠道结束");
		}
		AgentPayRes<CP0022To25_MsgInfo> agentPayRes = new AgentPayRes<CP0022To25_MsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 实名身份认证查询
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes identityAuthQuery(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		log.info("实名身份认证查询CP0031，调用渠道开始");
		// Single manager call with no sub-code branch, unlike the other query methods.
		TradeMsgInfo msgInfo = requestMsgManager.dealMsgProcess31(agentPayReq.getHead(), agentPayReq.getBodys());
		log.info("实名身份认证查询CP0031，调用渠道结束");
		AgentPayRes<TradeMsgInfo> agentPayRes = new AgentPayRes<TradeMsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

	/**
	 * 单笔代付交易结果通知
	 * 
	 * @param payChannelBaseReq
	 * @return AgentPayRes
	 */
	@Override
	public PayChannelBaseRes singleNotice(PayChannelBaseReq payChannelBaseReq) {
		AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
		log.info("单笔代付交易结果通知CP0006，调用渠道开始");
		// Returns CP0006_MsgInfo, the notice result, wrapped without any change.
		CP0006_MsgInfo msgInfo = requestMsgManager.dealMsgProcess06(agentPayReq.getHead(), agentPayReq.getBodys());
		log.info("单笔代付交易结果通知CP0006，调用渠道结束");
		AgentPayRes<CP0006_MsgInfo> agentPayRes = new AgentPayRes<CP0006_MsgInfo>();
		agentPayRes.setReturnObj(msgInfo);
		return agentPayRes;
	}

}
