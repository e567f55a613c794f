/*
 * Records gateway payment orders in the database and builds the order rows that go into it.
 * produceAddPayOrder turns a merchant request and the prepared channel request into a new row with
 * a fresh pay-order id, which addPayOrder inserts. After the channel answers,
 * produceUpdatePayOrder builds a partial row keyed by that id, which updatePayOrder or
 * updatePayOrderWithState writes. Both builders return null for a trade code or channel they do
 * not handle, so callers must check before saving. Writes use the writable SQL session and lookups
 * use the read-only one, both inherited from BaseService.
 */
package com.talteno.gateway.service.impl;

import com.msds.dealAgentCollPay.bean.CP0006_MsgInfo;
import com.msds.dealAgentCollPay.bean.CP0032_MsgInfo;
import com.msds.dealAgentCollPay.bean.TradeMsgInfo;
import com.talteno.gateway.bean.payChannel.req.AgentPayReq;
import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.AgentPayRes;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
import com.talteno.gateway.bean.req.BaseReq;
import com.talteno.gateway.bean.req.PayReq;
import com.talteno.gateway.bean.req.QuickPayReq;
import com.talteno.gateway.bean.req.WithdrawReq;
import com.talteno.gateway.bean.res.BaseRes;
import com.talteno.gateway.bean.res.SingleNoticeRes;
import com.talteno.gateway.dao.map.GatewayPayOrderMapper;
import com.talteno.gateway.dao.model.GatewayPayOrder;
import com.talteno.gateway.dao.model.GatewayPayOrderExample;
import com.talteno.gateway.enums.PayChannelEnum;
import com.talteno.gateway.enums.ResStateEnum;
import com.talteno.gateway.enums.TradeApiEnum;
import com.talteno.gateway.service.PayOrderService;
import com.talteno.gateway.utils.DateUtil;
import com.talteno.gateway.utils.OrderIdGenerator;
import com.talteno.gateway.utils.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("payOrderService")
public class PayOrderServiceImpl extends BaseService implements PayOrderService {
    
    /**
     * Inserts the whole row as built by produceAddPayOrder; the returned int is the mapper's
     * inserted-row count.
     */
    public int addPayOrder(GatewayPayOrder record) {
        
        GatewayPayOrderMapper gatewayPayOrderMapper = writableSQLSession.getMapper(GatewayPayOrderMapper.class);
        return gatewayPayOrderMapper.insert(record);
    }
    
    public int updatePayOrder(GatewayPayOrder record) {
        
        GatewayPayOrderMapper gatewayPayOrderMapper = writableSQLSession.getMapper(GatewayPayOrderMapper.class);
        // The selective update skips null fields, so a row from produceUpdatePayOrder changes only
        // the columns it set and leaves creation data such as amount and account untouched.
        return gatewayPayOrderMapper.updateByPrimaryKeySelective(record);
    }

    /**
     * Builds the row without saving it. The trade code in baseReq decides which concrete request
     * types are expected, so baseReq and payChannelBaseReq must be the matching PayReq,
     * WithdrawReq or QuickPayReq and an AgentPayReq, or the casts throw ClassCastException.
     */
    public GatewayPayOrder produceAddPayOrder(BaseReq baseReq, PayChannelEnum payChannelEnum, PayChannelBaseReq payChannelBaseReq) {

        GatewayPayOrder record = new GatewayPayOrder();
        
        // The pay-order id comes from the merchant number and is the key that
        // produceUpdatePayOrder and updatePayOrderWithState later match on.
        record.setPayOrderId(OrderIdGenerator.producePayOrderId(baseReq.getB_merchantNo()));
        record.setMerOrderId(baseReq.getB_merOrderId());
        record.setMerchantNo(baseReq.getB_merchantNo());
        record.setTranCode(baseReq.getB_tranCode());
        // An absent sub-code or remark is stored as an empty string rather than null.
        record.setSubTranCode(StringUtil.nullToEmptyString(baseReq.getB_subTranCode()));
        // Client date and time are joined into one string before parsing, so together they must
        // form the pattern DateUtil expects.
        record.setClientTime(DateUtil.getDateByStr(baseReq.getB_clientDate() + baseReq.getB_clientTime()));
        record.setRemark(StringUtil.nullToEmptyString(baseReq.getB_remark()));
        
        // Only PAY, WITHDRAW and QUICK_PAY produce a row; any other code, including one getByCode
        // cannot resolve, ends in the null return.
        TradeApiEnum tae = TradeApiEnum.getByCode(baseReq.getB_tranCode());
        if(TradeApiEnum.PAY.equals(tae)) {

            PayReq payReq = (PayReq) baseReq;
            AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
            
            record.setBankName(payReq.getBankName());
            record.setAccountNo(payReq.getAccountNo());
            record.setAccountName(payReq.getAccountName());
            record.setTradeAmount(payReq.getTradeAmount());
            record.setCurrency(payReq.getCurrency());
            
            record.setPayChannelCode(payChannelEnum.getCode());
            record.setPayChannelName(payChannelEnum.getName());
            // The channel's business flow number from the request head is saved so a later channel
            // answer can be traced back to this row through queryByPayChannelOrderId.
            record.setPayChannelOrderId(agentPayReq.getHead().getBussflowno());
            
            record.setCreateTime(new Date());
            
        } else if (TradeApiEnum.WITHDRAW.equals(tae)) {
            
            WithdrawReq withdrawReq = (WithdrawReq) baseReq;
            AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;
            
            record.setBankName(withdrawReq.getBankName());
            record.setAccountNo(withdrawReq.getAccountNo());
            record.setAccountName(withdrawReq.getAccountName());
            record.setTradeAmount(withdrawReq.getTradeAmount());
            record.setCurrency(withdrawReq.getCurrency());
            
            record.setPayChannelCode(payChannelEnum.getCode());
            record.setPayChannelName(payChannelEnum.getName());
            record.setPayChannelOrderId(agentPayReq.getHead().getBussflowno());
            
            record.setCreateTime(new Date());
            
        } else if (TradeApiEnum.QUICK_PAY.equals(tae)) {

            QuickPayReq quickPayReq = (QuickPayReq) baseReq;
            AgentPayReq agentPayReq = (AgentPayReq) payChannelBaseReq;

            record.setBankName(quickPayReq.getBankName());
            record.setAccountNo(quickPayReq.getAccountNo());
            record.setAccountName(quickPayReq.getAccountName());
            record.setTradeAmount(quickPayReq.getTradeAmount());
            // The quick-pay branch does not read a currency from the request and fixes it to CNY.
            record.setCurrency("CNY");
            
            record.setPayChannelCode(payChannelEnum.getCode());
            record.setPayChannelName(payChannelEnum.getName());
            record.setPayChannelOrderId(agentPayReq.getHead().getBussflowno());
            
            record.setCreateTime(new Date());
        } else {
            
            // Unhandled trade codes give null instead of a half-filled row.
            record = null;
        }
        
        return record;
    }

    /**
     * Builds a partial row holding only the id and the response fields, meant for a selective
     * update. Only the AGENT_PAY channel is handled; any other channel returns null. The trade
     * code is taken from the channel response, and that code decides whether getReturnObj is cast
     * to TradeMsgInfo, CP0032_MsgInfo or CP0006_MsgInfo.
     */
    public GatewayPayOrder produceUpdatePayOrder(String payOrderId, PayChannelBaseRes payChannelBaseRes, BaseRes baseRes) {

        GatewayPayOrder record = new GatewayPayOrder();
        record.setPayOrderId(payOrderId);
        
        if (PayChannelEnum.AGENT_PAY.equals(payChannelBaseRes.getB_payChannelEnum())) {

            TradeApiEnum tae = TradeApiEnum.getByCode(payChannelBaseRes.getB_tranCode());
            
            if(TradeApiEnum.PAY.equals(tae)) { //单笔下发
                
                TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) ((AgentPayRes) payChannelBaseRes).getReturnObj();

                // One timestamp is used for both server time and update time so the two stay
                // equal.
                Date d = new Date();
                
                record.setPayChannelResCode(tradeMsgInfo.getRespcode());
                record.setPayChannelResMsg(tradeMsgInfo.getRespmsg());
                record.setPayChannelState(tradeMsgInfo.getTranState());
                record.setServerTime(d);

                record.setResCode(baseRes.getB_resCode());
                record.setResMsg(baseRes.getB_resMsg());
                record.setState(baseRes.getB_state());
                
                record.setUpdateTime(d);
            } else if (TradeApiEnum.WITHDRAW.equals(tae)) { //代付

                TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) ((AgentPayRes) payChannelBaseRes).getReturnObj();

                Date d = new Date();
                
                record.setPayChannelResCode(tradeMsgInfo.getRespcode());
                record.setPayChannelResMsg(tradeMsgInfo.getRespmsg());
                record.setPayChannelState(tradeMsgInfo.getTranState());
                record.setServerTime(d);

                record.setResCode(baseRes.getB_resCode());
                record.setResMsg(baseRes.getB_resMsg());
                record.setState(baseRes.getB_state());
                
                record.setUpdateTime(d);
            } else if (TradeApiEnum.QUICK_AUTH_SMS.equals(tae)) { //验证码发送

                TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) ((AgentPayRes) payChannelBaseRes).getReturnObj();

                Date d = new Date();

                record.setPayChannelResCode(tradeMsgInfo.getRespcode());
                record.setPayChannelResMsg(tradeMsgInfo.getRespmsg());
                record.setPayChannelState(tradeMsgInfo.getTranState());
                record.setServerTime(d);

                record.setResCode(baseRes.getB_resCode());
                record.setResMsg(baseRes.getB_resMsg());
                record.setState(baseRes.getB_state());

                record.setUpdateTime(d);
            } else if (TradeApiEnum.QUICK_PAY.equals(tae)) { //快捷支付

                TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) ((AgentPayRes) payChannelBaseRes).getReturnObj();

                Date d = new Date();

                record.setPayChannelResCode(tradeMsgInfo.getRespcode());
                record.setPayChannelResMsg(tradeMsgInfo.getRespmsg());
                record.setPayChannelState(tradeMsgInfo.getTranState());
                record.setServerTime(d);

                record.setResCode(baseRes.getB_resCode());
                record.setResMsg(baseRes.getB_resMsg());
                record.setState(baseRes.getB_state());

                record.setUpdateTime(d);
            } else if (TradeApiEnum.VER_CODE_SEND.equals(tae)) {

                // This answer is not read for a channel response code or state, so only the
                // gateway result fields are set.
                CP0032_MsgInfo msgInfo = (CP0032_MsgInfo) ((AgentPayRes) payChannelBaseRes).getReturnObj();

                Date d = new Date();

                record.setServerTime(d);

                record.setResCode(baseRes.getB_resCode());
                record.setResMsg(baseRes.getB_resMsg());
                record.setState(baseRes.getB_state());

                record.setUpdateTime(d);

                // The remark becomes the phone token and the code joined by a comma, which
                // replaces the remark stored at creation once the row is written.
                record.setRemark(msgInfo.getPhoneToken() + "," + msgInfo.getPhoneVerCode());
            } else if (TradeApiEnum.IDENTITY_AUTH.equals(tae)) { //银行卡鉴权

                TradeMsgInfo tradeMsgInfo = (TradeMsgInfo) ((AgentPayRes) payChannelBaseRes).getReturnObj();

                Date d = new Date();

                record.setPayChannelResCode(tradeMsgInfo.getRespcode());
                record.setPayChannelResMsg(tradeMsgInfo.getRespmsg());
                record.setPayChannelState(tradeMsgInfo.getTranState());
                record.setServerTime(d);

                record.setResCode(baseRes.getB_resCode());
                record.setResMsg(baseRes.getB_resMsg());
                record.setState(baseRes.getB_state());

                record.setUpdateTime(d);
            } else if (TradeApiEnum.SINGLE_NOTICE.equals(tae)) { //单笔查询

                // A query result arrives as CP0006_MsgInfo rather than TradeMsgInfo, and baseRes
                // must be a SingleNoticeRes for the cast below.
                CP0006_MsgInfo msgInfo = (CP0006_MsgInfo) ((AgentPayRes) payChannelBaseRes).getReturnObj();

                Date d = new Date();

                record.setPayChannelResCode(msgInfo.getRespcode());
                record.setPayChannelResMsg(msgInfo.getRespmsg());
                record.setPayChannelState(msgInfo.getTranState());
                record.setServerTime(d);

                record.setResCode(baseRes.getB_resCode());
                record.setResMsg(baseRes.getB_resMsg());
                // A notice carries the trade's state in tranState, not in b_state.
                record.setState(((SingleNoticeRes) baseRes).getTranState());

                record.setUpdateTime(d);
            } else {
                
                // Trade codes not listed above give null even on the AGENT_PAY channel.
                record = null;
            }
            
        } else {
            record = null;
        }

        
        return record;
    }

    /**
     * Matches merchant order id and trade code; the sub-code filter is added only when a non-empty
     * sub-code is passed, so a null or empty one matches rows with any sub-code.
     */
    public List<GatewayPayOrder> queryByMerOrderIdAndTranCode(String merOrderId, String tranCode, String subTranCode) {
        
        GatewayPayOrderMapper gatewayPayOrderMapper = readonlySQLSession.getMapper(GatewayPayOrderMapper.class);
        
        GatewayPayOrderExample example = new GatewayPayOrderExample();
        GatewayPayOrderExample.Criteria criteria = example.createCriteria();

        criteria.andMerOrderIdEqualTo(merOrderId);
        criteria.andTranCodeEqualTo(tranCode);
        if(!StringUtil.isEmpty(subTranCode)){
            criteria.andSubTranCodeEqualTo(subTranCode);
        }
        // Several rows can come back for one merchant order, and an empty list means none exists
        // yet.
        return gatewayPayOrderMapper.selectByExample(example);
    }

    /**
     * Returns every trade recorded under the merchant order id, whatever its trade code.
     */
    public List<GatewayPayOrder> queryByMerOrderId(String merOrderId) {
        
        GatewayPayOrderMapper gatewayPayOrderMapper = readonlySQLSession.getMapper(GatewayPayOrderMapper.class);
        
        GatewayPayOrderExample example = new GatewayPayOrderExample();
        GatewayPayOrderExample.Criteria criteria = example.createCriteria();

        criteria.andMerOrderIdEqualTo(merOrderId);
        return gatewayPayOrderMapper.selectByExample(example);
    }
    
    /**
     * Finds the rows whose channel order id equals the given flow number, the value
     * produceAddPayOrder copied from the channel request head.
     */
    public List<GatewayPayOrder> queryByPayChannelOrderId(String payChannelOrderId) {

        GatewayPayOrderMapper gatewayPayOrderMapper = readonlySQLSession.getMapper(GatewayPayOrderMapper.class);

        GatewayPayOrderExample example = new GatewayPayOrderExample();
        GatewayPayOrderExample.Criteria criteria = example.createCriteria();

        criteria.andPayChannelOrderIdEqualTo(payChannelOrderId);
        return gatewayPayOrderMapper.selectByExample(example);
    }

    /**
     * Writes the non-null fields of record only to rows whose state is neither S nor E, so a row
     * already in one of those states is left as it is and the method returns 0. Callers can use
     * the returned count to tell whether the update took effect.
     */
    public int updatePayOrderWithState(GatewayPayOrder record) {
        GatewayPayOrderMapper gatewayPayOrderMapper = writableSQLSession.getMapper(GatewayPayOrderMapper.class);

        GatewayPayOrderExample example = new GatewayPayOrderExample();
        GatewayPayOrderExample.Criteria criteria = example.createCriteria();
        // only touch the given order, and only while it is not yet final
        if (record.getPayOrderId() != null) {
            // Without an id the criteria hold only the two state checks.
            criteria.andPayOrderIdEqualTo(record.getPayOrderId());
        }
        // Both conditions sit in one criteria, so they are combined with AND.
        criteria.andStateNotEqualTo(ResStateEnum.S.getCode());
        criteria.andStateNotEqualTo(ResStateEnum.E.getCode());

        // Unlike updatePayOrder, the match is by example rather than primary key, which is what
        // lets the state conditions decide whether the write happens.
        return gatewayPayOrderMapper.updateByExampleSelective(record, example);
    }
}
