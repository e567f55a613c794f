/*
 * Converts the gateway's generic requests into agent collection and payment channel messages, and
 * converts the channel's replies back into gateway responses. baseToPayChannelReq dispatches on
 * the request's tran code to a private builder. Each builder casts BaseReq to its concrete type,
 * asks produceMsgHead for a header with a CPxxxx code and a merchant key, and attaches a
 * one-element body list. payChannelToBaseRes dispatches on the reply's tran code to a matching
 * result builder, which maps the channel result code through resCodeConvert and the channel state
 * through AgentPayStateMappingEnum. The single trade query and the single notice also read stored
 * orders through payOrderService.
 */
package com.talteno.gateway.converter;

import com.msds.dealAgentCollPay.bean.CP0001or3_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0002or4_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0002or4_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0006_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0006_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0020_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0020or21_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0021_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0022To25_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0022_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0023_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0024_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0025_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0028_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0028_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0029_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0030_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0031_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0032_MsgBody;
import com.msds.dealAgentCollPay.bean.CP0032_MsgInfo;
import com.msds.dealAgentCollPay.bean.MsgHead;
import com.msds.dealAgentCollPay.bean.ThirdPayConstant;
import com.msds.dealAgentCollPay.bean.TradeMsgInfo;
import com.talteno.gateway.bean.payChannel.req.AgentPayReq;
import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.AgentPayRes;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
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
import com.talteno.gateway.bean.res.BalanceQueryRes;
import com.talteno.gateway.bean.res.BaseRes;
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
import com.talteno.gateway.dao.model.GatewayPayOrder;
import com.talteno.gateway.enums.AgentPayStateMappingEnum;
import com.talteno.gateway.enums.AgentPayTranCodeMappingEnum;
import com.talteno.gateway.enums.PayChannelEnum;
import com.talteno.gateway.enums.ResCodeEnum;
import com.talteno.gateway.enums.SubTranCodeEnum;
import com.talteno.gateway.enums.TranCodeEnum;
import com.talteno.gateway.service.PayOrderService;
import com.talteno.gateway.utils.DateUtil;
import com.talteno.gateway.utils.NumberGenerator;
import com.talteno.gateway.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean "agentPayConverter". Apart from the logger, its only field is the
 * injected order service, so converting one request leaves no state behind for the next.
 */
@Service("agentPayConverter")
public class AgentPayConverter implements PayChannelConverter {
    private static final Log log = LogFactory.getLog(AgentPayConverter.class);

    /**
     * Used by exactly two methods. singleTradeQueryReqConvert looks up an order by merchant order
     * id, and singleNoticeResConvert looks up an order by channel order id.
     */
    @Resource PayOrderService payOrderService;

    /**
     * Builds the channel request for any supported tran code. The concrete type of baseReq must
     * match its tran code, or the cast in the chosen builder throws ClassCastException. For
     * example, a WITHDRAW code sends the request to withdrawReqConvert, which builds a CP0003
     * head. An unknown tran code returns null, so callers must check the result.
     */
    public PayChannelBaseReq baseToPayChannelReq(BaseReq baseReq) {
        log.debug("baseToPayChannelReq start");
        AgentPayReq agentPayReq = new AgentPayReq();
        agentPayReq.setB_payChannelEnum(PayChannelEnum.AGENT_PAY);

        // Tran code and sub code are copied unchanged. The builders below read the sub code from
        // the original request, not from this copy.
        agentPayReq.setB_tranCode(baseReq.getB_tranCode());
        agentPayReq.setB_subTranCode(baseReq.getB_subTranCode());

        // Each test calls equals on the enum's code, so a null tran code matches no branch and
        // ends in the null return below.
        if (TranCodeEnum.PAY.getCode().equals(agentPayReq.getB_tranCode())) {
            this.payReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.WITHDRAW.getCode().equals(agentPayReq.getB_tranCode())) {
            this.withdrawReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.QUICK_AUTH_SMS.getCode().equals(agentPayReq.getB_tranCode())) {
            this.quickAuthSMSReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.QUICK_PAY.getCode().equals(agentPayReq.getB_tranCode())) {
            this.quickPayReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.VER_CODE_SEND.getCode().equals(agentPayReq.getB_tranCode())) {
            this.verCodeSendReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.IDENTITY_AUTH.getCode().equals(agentPayReq.getB_tranCode())) {
            this.identityAuthReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.SINGLE_TRADE_QUERY.getCode().equals(agentPayReq.getB_tranCode())) {
            this.singleTradeQueryReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.BALANCE_QUERY.getCode().equals(agentPayReq.getB_tranCode())) {
            this.balanceQueryReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.TRADE_DETAIL_QUERY.getCode().equals(agentPayReq.getB_tranCode())) {
            this.tradeDetailQueryReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.MONEY_RECORD_QUERY.getCode().equals(agentPayReq.getB_tranCode())) {
            this.moneyRecordQueryReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.IDENTITY_AUTH_QUERY.getCode().equals(agentPayReq.getB_tranCode())) {
            this.identityAuthQueryReqConvert(baseReq, agentPayReq);
        } else if (TranCodeEnum.SINGLE_NOTICE.getCode().equals(agentPayReq.getB_tranCode())) {
            this.singleNoticeReqConvert(baseReq, agentPayReq);
        } else {
            // Discards the half-built request, so no channel message is sent for an unsupported
            // tran code.
            agentPayReq = null;
        }

        log.debug("baseToPayChannelReq end");
        return agentPayReq;
    }

    /**
     * Picks the response type from the tran code stored on the channel reply. The channel layer
     * must therefore set B_tranCode on the reply to the same code as the request. Each branch
     * creates a fresh response and fills it from the reply's return object.
     */
    public BaseRes payChannelToBaseRes(PayChannelBaseRes payChannelBaseRes) {
        // Throws ClassCastException if a reply from another channel is passed in.
        AgentPayRes<?> agentPayRes = (AgentPayRes<?>) payChannelBaseRes;

        if (TranCodeEnum.PAY.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            PayRes payRes = new PayRes();
            payResConvert(agentPayRes, payRes);

            return payRes;
        } else if (TranCodeEnum.WITHDRAW.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            WithdrawRes withdrawRes = new WithdrawRes();
            withdrawResConvert(agentPayRes, withdrawRes);

            return withdrawRes;
        } else if (TranCodeEnum.QUICK_AUTH_SMS.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            QuickAuthSMSRes quickAuthSMSRes = new QuickAuthSMSRes();
            quickAuthSMSResConvert(agentPayRes, quickAuthSMSRes);

            return quickAuthSMSRes;
        } else if (TranCodeEnum.QUICK_PAY.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            QuickPayRes quickPayRes = new QuickPayRes();
            quickPayResConvert(agentPayRes, quickPayRes);

            return quickPayRes;
        } else if (TranCodeEnum.VER_CODE_SEND.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            VerCodeSendRes verCodeSendRes = new VerCodeSendRes();
            verCodeSendResConvert(agentPayRes, verCodeSendRes);

            return verCodeSendRes;
        } else if (TranCodeEnum.IDENTITY_AUTH.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            IdentityAuthRes identityAuthRes = new IdentityAuthRes();
            identityAuthResConvert(agentPayRes, identityAuthRes);

            return identityAuthRes;
        } else if (TranCodeEnum.SINGLE_TRADE_QUERY.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            SingleTradeQueryRes singleTradeQueryRes = new SingleTradeQueryRes();
            singleTradeQueryResConvert(agentPayRes, singleTradeQueryRes);

            return singleTradeQueryRes;
        } else if (TranCodeEnum.BALANCE_QUERY.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            BalanceQueryRes balanceQueryRes = new BalanceQueryRes();
            balanceQueryResConvert(agentPayRes, balanceQueryRes);

            return balanceQueryRes;
        } else if (TranCodeEnum.TRADE_DETAIL_QUERY.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            TradeDetailQueryRes tradeDetailQueryRes = new TradeDetailQueryRes();
            tradeDetailQueryResConvert(agentPayRes, tradeDetailQueryRes);

            return tradeDetailQueryRes;
        } else if (TranCodeEnum.MONEY_RECORD_QUERY.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            MoneyRecordQueryRes moneyRecordQueryRes = new MoneyRecordQueryRes();
            moneyRecordQueryResConvert(agentPayRes, moneyRecordQueryRes);

            return moneyRecordQueryRes;
        } else if (TranCodeEnum.IDENTITY_AUTH_QUERY.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            IdentityAuthQueryRes identityAuthQueryRes = new IdentityAuthQueryRes();
            identityAuthQueryResConvert(agentPayRes, identityAuthQueryRes);

            return identityAuthQueryRes;
        } else if (TranCodeEnum.SINGLE_NOTICE.getCode().equals(payChannelBaseRes.getB_tranCode())) {
            SingleNoticeRes singleNoticeRes = new SingleNoticeRes();
            singleNoticeResConvert(agentPayRes, singleNoticeRes);

            return singleNoticeRes;
        }

        // A reply whose tran code matches none of the branches gives null.
        return null;
    }

    /**
     * Always reads the reply as a pay result and does not check its tran code. The return object
     * must be a TradeMsgInfo.
     */
    public PayRes payChannelToPayRes(PayChannelBaseRes payChannelBaseRes) {
        AgentPayRes<?> agentPayRes = (AgentPayRes<?>) payChannelBaseRes;
        PayRes payRes = new PayRes();
        payResConvert(agentPayRes, payRes);

        return payRes;
    }

    /**
     * 代收单笔
     * @param baseReq
     * @param agentPayReq
     */
    private void payReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // The cast holds only because baseToPayChannelReq routes PAY codes here.
        PayReq payReq = (PayReq) baseReq;
        // Collection uses CP0001 with the DAISHOU key. The withdraw builder uses the same body
        // type with CP0003 and the DAIFU key.
        MsgHead head = this.produceMsgHead("CP0001", ThirdPayConstant.MERCHANT_KEY_DAISHOU);

        List<CP0001or3_MsgBody> bodys = new ArrayList<CP0001or3_MsgBody>();
        CP0001or3_MsgBody body = new CP0001or3_MsgBody();
        body.setMerPlatAcctAlias(payReq.getMerPlatAcctAlias()); // 户口绑定别名
        body.setProtocolNo(payReq.getProtocolNo()); // 协议号
        body.setBankName(payReq.getBankName()); // 代收银行名称
        body.setAccountNo(payReq.getAccountNo()); // 代收银行账号
        body.setAccountName(payReq.getAccountName()); // 银行账户名
        body.setAccountType(payReq.getAccountType()); // 账户类型
        body.setOpenProvince(payReq.getOpenProvince()); // 开户（银行）省份
        body.setOpenCity(payReq.getOpenCity()); // 开户（银行）城市
        body.setOpenName(payReq.getOpenName()); // 开户（银行）支行
        // The amount goes out in its string form. The request must carry a non-null trade amount,
        // or this line throws before head and body are attached.
        body.setTranAmt(payReq.getTradeAmount().toString()); // 交易金额

        body.setCurType(payReq.getCurrency()); // 币种
        body.setBsnType(payReq.getBsnType()); // 业务类型
        body.setCertType(payReq.getCertType()); // 证件类型
        body.setCertNo(payReq.getCertNo()); // 证件号码
        body.setMobileNo(payReq.getMobileNo()); // 手机号码
        body.setProdInfo(payReq.getProdInfo()); // 商品信息
        body.setMsgExt(payReq.getMsgExt()); // 留言扩展信息

        // The body list always holds exactly one element, and the head and the bodies are set on
        // the request together.
        bodys.add(body);
        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * The result code always comes from respcode, and the message is copied as is. For example,
     * respcode "C000000000" maps to SUCCESS, and only then is tranState looked up with getByValue.
     * A code that starts with "W" maps to WARNING and leaves B_state unset.
     */
    private void payResConvert(AgentPayRes<?> agentPayRes, PayRes payRes) {
        TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(tradeMsgInfo.getRespcode());

        payRes.setB_resCode(resCodeEnum.getCode());
        payRes.setB_resMsg(tradeMsgInfo.getRespmsg());

        // The state lookup runs only on success, so warning and error replies keep whatever state
        // the response already had.
        if (ResCodeEnum.SUCCESS.equals(resCodeEnum)) {
            payRes.setB_state(AgentPayStateMappingEnum.getByValue(tradeMsgInfo.getTranState()).getState());
        }
    }

    /**
     * 代付单笔
     * @param baseReq
     * @param agentPayReq
     */
    private void withdrawReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // The cast holds only because baseToPayChannelReq routes WITHDRAW codes here.
        WithdrawReq withdrawReq = (WithdrawReq) baseReq;
        // CP0003 is signed with the DAIFU key rather than DAISHOU. The body fields are filled
        // exactly as in payReqConvert.
        MsgHead head = this.produceMsgHead("CP0003", ThirdPayConstant.MERCHANT_KEY_DAIFU);

        List<CP0001or3_MsgBody> bodys = new ArrayList<CP0001or3_MsgBody>();
        CP0001or3_MsgBody body = new CP0001or3_MsgBody();
        body.setMerPlatAcctAlias(withdrawReq.getMerPlatAcctAlias()); // 户口绑定别名
        body.setProtocolNo(withdrawReq.getProtocolNo()); // 协议号
        body.setBankName(withdrawReq.getBankName()); // 代付银行名称
        body.setAccountNo(withdrawReq.getAccountNo()); // 代付银行账号
        body.setAccountName(withdrawReq.getAccountName()); // 银行账户名
        body.setAccountType(withdrawReq.getAccountType()); // 账户类型
        body.setOpenProvince(withdrawReq.getOpenProvince()); // 开户（银行）省份
        body.setOpenCity(withdrawReq.getOpenCity()); // 开户（银行）城市
        body.setOpenName(withdrawReq.getOpenName()); // 开户（银行）支行
        // A null trade amount throws here, as in payReqConvert.
        body.setTranAmt(withdrawReq.getTradeAmount().toString()); // 交易金额

        body.setCurType(withdrawReq.getCurrency()); // 币种
        body.setBsnType(withdrawReq.getBsnType()); // 业务类型
        body.setCertType(withdrawReq.getCertType()); // 证件类型
        body.setCertNo(withdrawReq.getCertNo()); // 证件号码
        body.setMobileNo(withdrawReq.getMobileNo()); // 手机号码
        body.setProdInfo(withdrawReq.getProdInfo()); // 商品信息
        body.setMsgExt(withdrawReq.getMsgExt()); // 留言扩展信息

        bodys.add(body);
        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * Same mapping as payResConvert: the result code and message are always copied, and the state
     * only on SUCCESS.
     */
    private void withdrawResConvert(AgentPayRes<?> agentPayRes, WithdrawRes withdrawRes) {
        TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(tradeMsgInfo.getRespcode());

        withdrawRes.setB_resCode(resCodeEnum.getCode());
        withdrawRes.setB_resMsg(tradeMsgInfo.getRespmsg());

        if (ResCodeEnum.SUCCESS.equals(resCodeEnum)) {
            withdrawRes.setB_state(AgentPayStateMappingEnum.getByValue(tradeMsgInfo.getTranState()).getState());
        }
    }

    /**
     * 快捷鉴权发送验证码
     * @param baseReq
     * @param agentPayReq
     */
    private void quickAuthSMSReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // The cast holds only because baseToPayChannelReq routes QUICK_AUTH_SMS codes here.
        QuickAuthSMSReq quickAuthSMSReq = (QuickAuthSMSReq) baseReq;
        // CP0028 uses the DAISHOU key. Its body carries card details but no province, city or
        // branch fields.
        MsgHead head = this.produceMsgHead("CP0028", ThirdPayConstant.MERCHANT_KEY_DAISHOU);

        List<CP0028_MsgBody> bodys = new ArrayList<CP0028_MsgBody>();
        CP0028_MsgBody body = new CP0028_MsgBody();
        body.setBankName(quickAuthSMSReq.getBankName()); // 代收银行名称
        body.setAccountNo(quickAuthSMSReq.getAccountNo()); // 代收银行账号
        body.setAccountName(quickAuthSMSReq.getAccountName()); // 银行账户名
        body.setTranAmt(quickAuthSMSReq.getTradeAmount().toString()); // 交易金额

        body.setCertType(quickAuthSMSReq.getCertType()); // 证件类型
        body.setCertNo(quickAuthSMSReq.getCertNo()); // 证件号码
        body.setMobileNo(quickAuthSMSReq.getMobileNo()); // 手机号码
        // Expiry date and CVV2 are passed through as given. Only the CP0028 and CP0029 bodies
        // carry them.
        body.setExpiredDate(quickAuthSMSReq.getExpiredDate()); // 有效期
        body.setCvv2(quickAuthSMSReq.getCvv2()); // CVV2

        bodys.add(body);
        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * merOrderId, custId and phoneToken are copied whatever the result code. These three names
     * match the fields that quickPayReqConvert puts into the CP0029 body. No state is set from
     * this reply.
     */
    private void quickAuthSMSResConvert(AgentPayRes<?> agentPayRes, QuickAuthSMSRes quickAuthSMSRes) {
        CP0028_MsgInfo msgInfo = (CP0028_MsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(msgInfo.getRespcode());
        quickAuthSMSRes.setMerOrderId(msgInfo.getMerOrderId());
        quickAuthSMSRes.setCustId(msgInfo.getCustId());
        quickAuthSMSRes.setPhoneToken(msgInfo.getPhoneToken());
        quickAuthSMSRes.setB_resCode(resCodeEnum.getCode());
        quickAuthSMSRes.setB_resMsg(msgInfo.getRespmsg());
    }

    /**
     * 快捷支付
     * @param baseReq
     * @param agentPayReq
     */
    private void quickPayReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // The cast holds only because baseToPayChannelReq routes QUICK_PAY codes here.
        QuickPayReq quickPayReq = (QuickPayReq) baseReq;
        // CP0029 with the DAISHOU key. Its body repeats the CP0028 card fields and adds four
        // fields for the follow-up step.
        MsgHead head = this.produceMsgHead("CP0029", ThirdPayConstant.MERCHANT_KEY_DAISHOU);

        List<CP0029_MsgBody> bodys = new ArrayList<CP0029_MsgBody>();
        CP0029_MsgBody body = new CP0029_MsgBody();
        body.setBankName(quickPayReq.getBankName()); // 代收银行名称
        body.setAccountNo(quickPayReq.getAccountNo()); // 代收银行账号
        body.setAccountName(quickPayReq.getAccountName()); // 银行账户名
        body.setTranAmt(quickPayReq.getTradeAmount().toString()); // 交易金额

        body.setCertType(quickPayReq.getCertType()); // 证件类型
        body.setCertNo(quickPayReq.getCertNo()); // 证件号码
        body.setMobileNo(quickPayReq.getMobileNo()); // 手机号码
        body.setExpiredDate(quickPayReq.getExpiredDate()); // 有效期
        body.setCvv2(quickPayReq.getCvv2()); // CVV2

        // Order id, customer id, phone token and SMS code are copied from the request unchanged.
        // Nothing here checks them against an earlier CP0028 reply.
        body.setMerOrderId(quickPayReq.getMerOrderId()); // 商户订单号
        body.setCustId(quickPayReq.getCustId()); // 客户编号
        body.setPhoneToken(quickPayReq.getPhoneToken()); // 手机令牌
        body.setPhoneVerCode(quickPayReq.getPhoneVerCode()); // 短信验证码

        bodys.add(body);
        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * Same mapping as payResConvert: the state is set only when the mapped code is SUCCESS.
     */
    private void quickPayResConvert(AgentPayRes<?> agentPayRes, QuickPayRes quickPayRes) {
        TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(tradeMsgInfo.getRespcode());

        quickPayRes.setB_resCode(resCodeEnum.getCode());
        quickPayRes.setB_resMsg(tradeMsgInfo.getRespmsg());

        if (ResCodeEnum.SUCCESS.equals(resCodeEnum)) {
            quickPayRes.setB_state(AgentPayStateMappingEnum.getByValue(tradeMsgInfo.getTranState()).getState());
        }
    }

    /**
     * 发送验证码
     * @param baseReq
     * @param agentPayReq
     */
    private void verCodeSendReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // The cast holds only because baseToPayChannelReq routes VER_CODE_SEND codes here.
        VerCodeSendReq verCodeSendReq = (VerCodeSendReq) baseReq;
        // CP0032 with the DAISHOU key. Its body needs only the account name and the mobile number.
        MsgHead head = this.produceMsgHead("CP0032", ThirdPayConstant.MERCHANT_KEY_DAISHOU);

        List<CP0032_MsgBody> bodys = new ArrayList<CP0032_MsgBody>();
        CP0032_MsgBody body = new CP0032_MsgBody();
        body.setAccountName(verCodeSendReq.getAccountName()); // 户名
        body.setMobileNo(verCodeSendReq.getMobileNo()); // 手机号码
        bodys.add(body);

        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * The phone token and verification code are copied whatever the result code, so on an error
     * they may be null. Their names match the two fields that identityAuthReqConvert sends in
     * CP0030.
     */
    private void verCodeSendResConvert(AgentPayRes<?> agentPayRes, VerCodeSendRes verCodeSendRes) {
        CP0032_MsgInfo msgInfo = (CP0032_MsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(msgInfo.getRespcode());

        verCodeSendRes.setB_resCode(resCodeEnum.getCode());
        verCodeSendRes.setB_resMsg(msgInfo.getRespmsg());

        verCodeSendRes.setPhoneToken(msgInfo.getPhoneToken());
        verCodeSendRes.setPhoneVerCode(msgInfo.getPhoneVerCode());
    }

    /**
     * 验证码鉴权
     * @param baseReq
     * @param agentPayReq
     */
    private void identityAuthReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // The cast holds only because baseToPayChannelReq routes IDENTITY_AUTH codes here.
        IdentityAuthReq identityAuthReq = (IdentityAuthReq) baseReq;
        // CP0030 with the DAISHOU key. Unlike CP0028, it carries the account type and no amount.
        MsgHead head = this.produceMsgHead("CP0030", ThirdPayConstant.MERCHANT_KEY_DAISHOU);

        List<CP0030_MsgBody> bodys = new ArrayList<CP0030_MsgBody>();
        CP0030_MsgBody body = new CP0030_MsgBody();
        body.setBankName(identityAuthReq.getBankName()); // 代收银行名称
        body.setAccountNo(identityAuthReq.getAccountNo()); // 代收银行账号
        body.setAccountName(identityAuthReq.getAccountName()); // 银行账户名
        body.setAccountType(identityAuthReq.getAccountType()); // 账户类型

        body.setCertType(identityAuthReq.getCertType()); // 证件类型
        body.setCertNo(identityAuthReq.getCertNo()); // 证件号码
        body.setMobileNo(identityAuthReq.getMobileNo()); // 手机号码

        // Token and code are passed through from the request as given.
        body.setPhoneToken(identityAuthReq.getPhoneToken()); // 手机令牌
        body.setPhoneVerCode(identityAuthReq.getPhoneVerCode()); // 手机验证码

        bodys.add(body);
        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * Same mapping as payResConvert: the state is set only when the mapped code is SUCCESS.
     */
    private void identityAuthResConvert(AgentPayRes<?> agentPayRes, IdentityAuthRes identityAuthRes) {
        TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(tradeMsgInfo.getRespcode());

        identityAuthRes.setB_resCode(resCodeEnum.getCode());
        identityAuthRes.setB_resMsg(tradeMsgInfo.getRespmsg());

        if (ResCodeEnum.SUCCESS.equals(resCodeEnum)) {
            identityAuthRes.setB_state(AgentPayStateMappingEnum.getByValue(tradeMsgInfo.getTranState()).getState());
        }
    }

    /**
     * 代收或者代付单笔查询
     * @param baseReq
     * @param agentPayReq
     */
    private void singleTradeQueryReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // The original order is found by the merchant order id the request supplies. The stored
        // order's channel order id becomes orgTranFlow, and its tran code picks the message. A PAY
        // order leads to CP0002 with the DAISHOU key, and a WITHDRAW order to CP0004 with the
        // DAIFU key. If no order is found, or its tran code is neither, the head stays null and
        // the body has no orgTranFlow.
        SingleTradeQueryReq singleTradeQueryReq = (SingleTradeQueryReq) baseReq;
        MsgHead head = null;

        List<CP0002or4_MsgBody> bodys = new ArrayList<CP0002or4_MsgBody>();
        CP0002or4_MsgBody body = new CP0002or4_MsgBody();

        // When several orders share the merchant order id, only the first one returned is used.
        List<GatewayPayOrder> lst = payOrderService.queryByMerOrderId(singleTradeQueryReq.getOrgMerOrderId());
        boolean found = lst != null && !lst.isEmpty();
        if (found) {
            body.setOrgTranFlow(lst.get(0).getPayChannelOrderId());
        }
        // The body is added even when no order was found, so the list always has one element.
        bodys.add(body);

        // Testing found first keeps lst.get(0) from running on an empty or null list.
        if (found && TranCodeEnum.PAY.getCode().equals(lst.get(0).getTranCode())) {
            head = this.produceMsgHead("CP0002", ThirdPayConstant.MERCHANT_KEY_DAISHOU);
        } else if (found && TranCodeEnum.WITHDRAW.getCode().equals(lst.get(0).getTranCode())) {
            head = this.produceMsgHead("CP0004", ThirdPayConstant.MERCHANT_KEY_DAIFU);
        }

        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * The return object must be a CP0002or4_MsgInfo. B_resCode describes the query call itself,
     * and the fields set below describe the original transaction.
     */
    private void singleTradeQueryResConvert(AgentPayRes<?> agentPayRes, SingleTradeQueryRes singleTradeQueryRes) {
        CP0002or4_MsgInfo msgInfo = (CP0002or4_MsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(msgInfo.getRespcode());
        singleTradeQueryRes.setB_resCode(resCodeEnum.getCode());
        singleTradeQueryRes.setB_resMsg(msgInfo.getRespmsg());

        // The query reply has two result codes. respcode says whether the query itself worked, and
        // tranRespCode gives the outcome of the original transaction. Both go through the same
        // mapping. An error reply may carry no tranRespCode or tranState; each is mapped only when
        // present.
        if (!StringUtil.isEmpty(msgInfo.getTranRespCode())) {
            ResCodeEnum resCodeEnumTran = this.resCodeConvert(msgInfo.getTranRespCode());
            singleTradeQueryRes.setTranResCode(resCodeEnumTran.getCode());
        }
        // The message is copied even when empty, unlike the code and the state just around it.
        singleTradeQueryRes.setTranResMsg(msgInfo.getTranRespMsg());
        if (!StringUtil.isEmpty(msgInfo.getTranState()))
            singleTradeQueryRes.setTranState(AgentPayStateMappingEnum.getByValue(msgInfo.getTranState()).getState());
    }

    /**
     * 余额查询
     * @param baseReq
     * @param agentPayReq
     */
    private void balanceQueryReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // SUB_01 builds CP0020 with only the account number. Any other sub code, null included,
        // builds CP0021, which also carries the query time. Both use the QUERY key.
        BalanceQueryReq balanceQueryReq = (BalanceQueryReq) baseReq;

        // 实时查询
        if (SubTranCodeEnum.SUB_01.getCode().equals(balanceQueryReq.getB_subTranCode())) {
            // The real-time branch sends no query time.
            MsgHead head = this.produceMsgHead("CP0020", ThirdPayConstant.MERCHANT_KEY_QUERY);

            List<CP0020_MsgBody> bodys = new ArrayList<CP0020_MsgBody>();
            CP0020_MsgBody body = new CP0020_MsgBody();
            body.setAcctNo(balanceQueryReq.getAcctNo());
            bodys.add(body);

            agentPayReq.setHead(head);
            agentPayReq.setBodys(bodys);
        } else {
            // 定时刷新
            MsgHead head = this.produceMsgHead("CP0021", ThirdPayConstant.MERCHANT_KEY_QUERY);

            List<CP0021_MsgBody> bodys = new ArrayList<CP0021_MsgBody>();
            CP0021_MsgBody body = new CP0021_MsgBody();
            body.setAcctNo(balanceQueryReq.getAcctNo());
            body.setQueryTime(balanceQueryReq.getQueryTime());
            bodys.add(body);

            agentPayReq.setHead(head);
            agentPayReq.setBodys(bodys);
        }
    }

    /**
     * Query time and account number are copied as strings whatever the result code. The balance is
     * parsed only when it is non-empty: for example "1234.50" becomes a BigDecimal of 1234.50, and
     * an empty value leaves the balance unset. Non-numeric text would throw NumberFormatException.
     */
    private void balanceQueryResConvert(AgentPayRes<?> agentPayRes, BalanceQueryRes balanceQueryRes) {
        CP0020or21_MsgInfo msgInfo = (CP0020or21_MsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(msgInfo.getRespcode());

        balanceQueryRes.setB_resCode(resCodeEnum.getCode());
        balanceQueryRes.setB_resMsg(msgInfo.getRespmsg());
        balanceQueryRes.setQueryTime(msgInfo.getQueryTime());
        balanceQueryRes.setAcctNo(msgInfo.getAcctNo());
        if (!StringUtil.isEmpty(msgInfo.getBalance()))
            balanceQueryRes.setBalance(new BigDecimal(msgInfo.getBalance()));
    }

    /**
     * 交易明细查询
     * @param baseReq
     * @param agentPayReq
     */
    private void tradeDetailQueryReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // SUB_01 builds CP0022 with start and end times. Any other sub code builds CP0023, whose
        // start and end dates are filled from the same time fields of the request. In both
        // branches a tran code of "0" becomes the literal "All" and a tran state of "0" becomes
        // "99". Other values are translated through the mapping enums.
        TradeDetailQueryReq tradeDetailQueryReq = (TradeDetailQueryReq) baseReq;

        if (SubTranCodeEnum.SUB_01.getCode().equals(tradeDetailQueryReq.getB_subTranCode())) {
            MsgHead head = this.produceMsgHead("CP0022", ThirdPayConstant.MERCHANT_KEY_QUERY);

            List<CP0022_MsgBody> bodys = new ArrayList<CP0022_MsgBody>();
            CP0022_MsgBody body = new CP0022_MsgBody();
            //这里有可能是代收或代付中的所有交易,也有可能直接是其中的一个
            if("0".equals(tradeDetailQueryReq.getTranCode())){
                // "0" never reaches agentPayTranCode, so the mapping enum needs no entry for it.
                body.setTranCode("All");
            }else{
                // Joins tran code and sub code to find the channel's tran code; see
                // agentPayTranCode.
                body.setTranCode(this.agentPayTranCode(tradeDetailQueryReq));
            }

            //这里有可能是某一个状态或者所有状态
            if("0".equals(tradeDetailQueryReq.getTranState())){
                // "99" is sent as is, without going through AgentPayStateMappingEnum.
                body.setTranState("99");
            }else {
                // getByCode maps a gateway state to the channel's state, the opposite direction of
                // the getByValue calls on replies.
                body.setTranState(AgentPayStateMappingEnum.getByCode(tradeDetailQueryReq.getTranState()).getAgentPayState());
            }
            body.setStartTime(tradeDetailQueryReq.getStartTime());
            body.setEndTime(tradeDetailQueryReq.getEndTime());
            bodys.add(body);

            agentPayReq.setHead(head);
            agentPayReq.setBodys(bodys);
        } else {
            // The CP0023 branch is also taken when the sub code is null or empty.
            MsgHead head = this.produceMsgHead("CP0023", ThirdPayConstant.MERCHANT_KEY_QUERY);

            List<CP0023_MsgBody> bodys = new ArrayList<CP0023_MsgBody>();
            CP0023_MsgBody body = new CP0023_MsgBody();
            //这里有可能是代收或代付中的所有交易,也有可能直接是其中的一个
            if("0".equals(tradeDetailQueryReq.getTranCode())){
                // Same "0" to "All" rule as in the CP0022 branch.
                body.setTranCode("All");
            }else{
                body.setTranCode(this.agentPayTranCode(tradeDetailQueryReq));
            }

            //这里有可能是某一个状态或者所有状态
            if("0".equals(tradeDetailQueryReq.getTranState())){
                // Same "0" to "99" rule as in the CP0022 branch.
                body.setTranState("99");
            }else {
                body.setTranState(AgentPayStateMappingEnum.getByCode(tradeDetailQueryReq.getTranState()).getAgentPayState());
            }
            // CP0023 names these fields dates but gets the request's start and end time values
            // unchanged.
            body.setStartDate(tradeDetailQueryReq.getStartTime());
            body.setEndDate(tradeDetailQueryReq.getEndTime());
            bodys.add(body);

            agentPayReq.setHead(head);
            agentPayReq.setBodys(bodys);
        }
    }

    /**
     * The mapping key joins the request's tran code with its sub code, e.g. "PAY_T00002" + "01".
     * No sub code takes the date query's CP0023 branch, so it joins as SUB_02 there too.
     * A tran code mapped without a sub code (PAY) has no such entry and is looked up bare.
     */
    private String agentPayTranCode(TradeDetailQueryReq tradeDetailQueryReq) {
        String subTranCode = StringUtil.isEmpty(tradeDetailQueryReq.getB_subTranCode()) ? SubTranCodeEnum.SUB_02.getCode() : tradeDetailQueryReq.getB_subTranCode();
        // The composite key is tried first, so a sub-code-specific entry takes priority over a
        // bare entry for the same tran code.
        AgentPayTranCodeMappingEnum mapping = AgentPayTranCodeMappingEnum.getByCode(tradeDetailQueryReq.getTranCode() + subTranCode);
        if (mapping == null) {
            mapping = AgentPayTranCodeMappingEnum.getByCode(tradeDetailQueryReq.getTranCode());
        }
        return mapping.getAgentPayTranCode();
    }

    /**
     * The return object must be a CP0022To25_MsgInfo, which the money record reply also uses. An
     * empty totalNum becomes 0, and otherwise it is parsed with Integer.valueOf: "15" gives 15,
     * and non-digits throw NumberFormatException. hashCode and data are passed through exactly as
     * the channel returned them.
     */
    private void tradeDetailQueryResConvert(AgentPayRes<?> agentPayRes, TradeDetailQueryRes tradeDetailQueryRes) {
        CP0022To25_MsgInfo msgInfo = (CP0022To25_MsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(msgInfo.getRespcode());

        tradeDetailQueryRes.setB_resCode(resCodeEnum.getCode());
        tradeDetailQueryRes.setB_resMsg(msgInfo.getRespmsg());
        if (StringUtil.isEmpty(msgInfo.getTotalNum()))
            tradeDetailQueryRes.setTotalNum(0);
        else {
            tradeDetailQueryRes.setTotalNum(Integer.valueOf(msgInfo.getTotalNum()));
        }
        tradeDetailQueryRes.setHashCode(msgInfo.getHashCode());
        tradeDetailQueryRes.setData(msgInfo.getData());
    }

    /**
     * 入账明细查询
     * @param baseReq
     * @param agentPayReq
     */
    private void moneyRecordQueryReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // Same split as the trade detail query, but with no tran code or state filter. SUB_01
        // builds CP0024 with times, and any other sub code builds CP0025 with dates taken from the
        // request's time fields. Both send the account number and use the QUERY key.
        MoneyRecordQueryReq moneyRecordQueryReq = (MoneyRecordQueryReq) baseReq;

        if (SubTranCodeEnum.SUB_01.getCode().equals(moneyRecordQueryReq.getB_subTranCode())) {
            // The same account number is sent in both branches.
            MsgHead head = this.produceMsgHead("CP0024", ThirdPayConstant.MERCHANT_KEY_QUERY);

            List<CP0024_MsgBody> bodys = new ArrayList<CP0024_MsgBody>();
            CP0024_MsgBody body = new CP0024_MsgBody();
            body.setAcctNo(moneyRecordQueryReq.getAcctNo());
            body.setStartTime(moneyRecordQueryReq.getStartTime());
            body.setEndTime(moneyRecordQueryReq.getEndTime());
            bodys.add(body);

            agentPayReq.setHead(head);
            agentPayReq.setBodys(bodys);
        } else {
            // CP0025 gets the same time values as CP0024, placed in its date fields.
            MsgHead head = this.produceMsgHead("CP0025", ThirdPayConstant.MERCHANT_KEY_QUERY);

            List<CP0025_MsgBody> bodys = new ArrayList<CP0025_MsgBody>();
            CP0025_MsgBody body = new CP0025_MsgBody();
            body.setAcctNo(moneyRecordQueryReq.getAcctNo());
            body.setStartDate(moneyRecordQueryReq.getStartTime());
            body.setEndDate(moneyRecordQueryReq.getEndTime());
            bodys.add(body);

            agentPayReq.setHead(head);
            agentPayReq.setBodys(bodys);
        }
    }

    /**
     * Same conversion as tradeDetailQueryResConvert: an empty totalNum gives 0, and hashCode and
     * data pass through untouched.
     */
    private void moneyRecordQueryResConvert(AgentPayRes<?> agentPayRes, MoneyRecordQueryRes moneyRecordQueryRes) {
        CP0022To25_MsgInfo msgInfo = (CP0022To25_MsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(msgInfo.getRespcode());

        moneyRecordQueryRes.setB_resCode(resCodeEnum.getCode());
        moneyRecordQueryRes.setB_resMsg(msgInfo.getRespmsg());
        if (StringUtil.isEmpty(msgInfo.getTotalNum()))
            moneyRecordQueryRes.setTotalNum(0);
        else
            moneyRecordQueryRes.setTotalNum(Integer.valueOf(msgInfo.getTotalNum()));
        moneyRecordQueryRes.setHashCode(msgInfo.getHashCode());
        moneyRecordQueryRes.setData(msgInfo.getData());
    }

    /**
     * 鉴权状态查询
     * @param baseReq
     * @param agentPayReq
     */
    private void identityAuthQueryReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // CP0031 with the QUERY key. Its body identifies the person by account number, name,
        // certificate number and mobile number.
        IdentityAuthQueryReq identityAuthQueryReq = (IdentityAuthQueryReq) baseReq;
        MsgHead head = this.produceMsgHead("CP0031", ThirdPayConstant.MERCHANT_KEY_QUERY);

        List<CP0031_MsgBody> bodys = new ArrayList<CP0031_MsgBody>();
        CP0031_MsgBody body = new CP0031_MsgBody();
        body.setAccountNo(identityAuthQueryReq.getAccountNo());
        body.setAccountName(identityAuthQueryReq.getAccountName());
        body.setCertNo(identityAuthQueryReq.getCertNo());
        body.setMobileNo(identityAuthQueryReq.getMobileNo());
        bodys.add(body);

        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * Unlike the other trade results, the state goes into TranState rather than B_state. It is
     * still set only when the mapped code is SUCCESS.
     */
    private void identityAuthQueryResConvert(AgentPayRes<?> agentPayRes, IdentityAuthQueryRes identityAuthQueryRes) {
        TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(tradeMsgInfo.getRespcode());

        identityAuthQueryRes.setB_resCode(resCodeEnum.getCode());
        identityAuthQueryRes.setB_resMsg(tradeMsgInfo.getRespmsg());

        if (ResCodeEnum.SUCCESS.equals(resCodeEnum)) {
            identityAuthQueryRes.setTranState(AgentPayStateMappingEnum.getByValue(tradeMsgInfo.getTranState()).getState());
        }
    }

    /**
     * 接受单笔通知
     * @param baseReq
     * @param agentPayReq
     */
    private void singleNoticeReqConvert(BaseReq baseReq, AgentPayReq agentPayReq) {
        // The received notice text and its mac value go into the CP0006 body unchanged, under the
        // DAIFU key. This builder does not parse either one.
        SingleNoticeReq singleNoticeReq = (SingleNoticeReq) baseReq;
        MsgHead head = this.produceMsgHead("CP0006", ThirdPayConstant.MERCHANT_KEY_DAIFU);

        List<CP0006_MsgBody> bodys = new ArrayList<CP0006_MsgBody>();
        CP0006_MsgBody body = new CP0006_MsgBody();
        body.setXml(singleNoticeReq.getMsg());
        body.setMac(singleNoticeReq.getMac());
        bodys.add(body);

        agentPayReq.setHead(head);
        agentPayReq.setBodys(bodys);
    }

    /**
     * The result code is mapped first. The stored order is then found by the channel flow number
     * in the notice, and exactly one match is required. With zero or several matches, for example
     * two orders sharing the flow number, the WARNING code and message replace the mapped result
     * and no order fields are set. Otherwise the order ids, account, amount and transaction result
     * are filled in.
     */
    private void singleNoticeResConvert(AgentPayRes<?> agentPayRes, SingleNoticeRes singleNoticeRes) {
        CP0006_MsgInfo msgInfo = (CP0006_MsgInfo) agentPayRes.getReturnObj();
        ResCodeEnum resCodeEnum = this.resCodeConvert(msgInfo.getRespcode());

        singleNoticeRes.setB_resCode(resCodeEnum.getCode());
        singleNoticeRes.setB_resMsg(msgInfo.getRespmsg());

        // 查找原商户订单
        List<GatewayPayOrder> lst = payOrderService.queryByPayChannelOrderId(msgInfo.getOrgTranFlow());
        // A null list and a size other than one both lead to the warning. Because this test comes
        // first, the lst.get(0) calls below only run on a single-element list.
        if (lst == null || lst.size() != 1) {
            singleNoticeRes.setB_resCode(ResCodeEnum.WARNING.getCode());
            singleNoticeRes.setB_resMsg(ResCodeEnum.WARNING.getMsg());

            return;
        }

        // B_orderId gets the gateway's own order id, and orgMerOrderId gets the merchant's order
        // id from the same stored row.
        singleNoticeRes.setB_orderId(lst.get(0).getPayOrderId());
        singleNoticeRes.setOrgMerOrderId(lst.get(0).getMerOrderId());
        singleNoticeRes.setAccountNo(msgInfo.getAccountNo());
        singleNoticeRes.setAccountName(msgInfo.getAccountName());
        // The amount is parsed only when it is non-empty, as the balance is in
        // balanceQueryResConvert.
        if (!StringUtil.isEmpty(msgInfo.getTranAmt()))
            singleNoticeRes.setTradeAmount(new BigDecimal(msgInfo.getTranAmt()));
        // The transaction result reuses the respcode mapping and message from above. This reply
        // has no separate transaction code for this method to read.
        singleNoticeRes.setTranResCode(resCodeEnum.getCode());
        singleNoticeRes.setTranResMsg(msgInfo.getRespmsg());

        // The state is set only on SUCCESS, so after a warning or error reply TranState stays
        // unset.
        if (ResCodeEnum.SUCCESS.equals(resCodeEnum)) {
            singleNoticeRes.setTranState(AgentPayStateMappingEnum.getByValue(msgInfo.getTranState()).getState());
        }
    }

    /**
     * Only the exact string "C000000000" maps to SUCCESS. Any other code that starts with "W",
     * such as "W1001", maps to WARNING, and everything else, such as "E0001", maps to ERROR. The
     * argument must not be null: the equals check allows null, but startsWith throws on it.
     */
    public ResCodeEnum resCodeConvert(String agentPayResCode) {
        if ("C000000000".equals(agentPayResCode)) {
            return ResCodeEnum.SUCCESS;
        } else if (agentPayResCode.startsWith("W")) {
            return ResCodeEnum.WARNING;
        } else {
            return ResCodeEnum.ERROR;
        }
    }

    /**
     * The header's constant fields come from ThirdPayConstant. The caller supplies the message
     * code and the merchant key: DAISHOU for collection, quick pay and code messages, DAIFU for
     * withdrawal, the CP0004 query and notices, and QUERY for balance, detail, money record and
     * identity auth queries.
     */
    private MsgHead produceMsgHead(String tranCode, String merchanKey) {
        MsgHead head = new MsgHead();

        // The clock is read once, so the flow number, date and time all come from the same
        // instant. Reading it again could cross a second boundary and make them disagree.
        String sNow = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);

        head.setVersion(ThirdPayConstant.VERSION);
        head.setMerchantno(ThirdPayConstant.MERCHANT_NO);
        // The flow number is the merchant number, then the 14-character timestamp, then six
        // characters from NumberGenerator. Two heads built in the same second differ only in those
        // last six characters.
        head.setBussflowno(ThirdPayConstant.MERCHANT_NO + sNow + NumberGenerator.generateByLength(6));
        head.setMsgtype(ThirdPayConstant.MSGTYPE_REQ);
        head.setTrancode(tranCode);
        head.setChannelno(ThirdPayConstant.CHANNEL_NO);
        // For the 14-character yyyyMMddHHmmss string, the first 8 characters give the yyyyMMdd
        // date and the rest give the 6-character HHmmss time.
        head.setTrandate(sNow.substring(0, 8));
        head.setTrantime(sNow.substring(8));
        // The key travels with the head, so the choice of key made in each builder decides how the
        // channel layer treats the message.
        head.setMerchanKey(merchanKey);

        return head;
    }
}
