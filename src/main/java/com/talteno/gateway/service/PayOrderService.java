package com.talteno.gateway.service;

import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
import com.talteno.gateway.bean.req.BaseReq;
import com.talteno.gateway.bean.res.BaseRes;
import com.talteno.gateway.dao.model.GatewayPayOrder;
import com.talteno.gateway.enums.PayChannelEnum;

import java.util.List;

/**
 * 接口对应gateway_pay_order表，维护订单信息
 *
 */
public interface PayOrderService {

    /**
     * （插入一条新订单数据）
     */
    int addPayOrder(GatewayPayOrder gatewayPayOrder);

    /**
     * （更新一条订单数据）
     */
    int updatePayOrder(GatewayPayOrder gatewayPayOrder);

    /**
     * 构造订单新增实体
     *
     * @param baseReq 商户输入
     * @param payChannelEnum 支付渠道枚举
     * @param body 和支付渠道交互输入
     * @return 新增订单实体bean
     */
    GatewayPayOrder produceAddPayOrder(BaseReq baseReq, PayChannelEnum payChannelEnum, PayChannelBaseReq body);

    /**
     * 构造订单修改实体
     *
     * @param payOrderId 支付订单id
     * @param body 支付渠道返回的实体
     * @param head 构造的basics-head 用于修改订单状态的
     */
    GatewayPayOrder produceUpdatePayOrder(String payOrderId, PayChannelBaseRes body, BaseRes head);

    /**
     * （查询订单根据商户订单号与接口代码 字）
     * @param subTranCode 子交易码
     */
    List<GatewayPayOrder> queryByMerOrderIdAndTranCode(String merOrderId, String tranCode, String subTranCode);

    /**
     * 查询支付订单
     *
     * @param merOrderId 商户订单id
     */
    List<GatewayPayOrder> queryByMerOrderId(String merOrderId);

    /**
     * 查询支付订单
     *
     * @param payChannelOrderId 支付渠道订单id
     */
    List<GatewayPayOrder> queryByPayChannelOrderId(String payChannelOrderId);

    /**
     * The add bean is built from the channel request and the update bean from the channel
     * response. A row is therefore added before the channel replies and updated afterwards. The
     * query methods return lists, so callers must handle an empty list and several rows per
     * merchant order id.
     */
    int updatePayOrderWithState(GatewayPayOrder gatewayPayOrder);
}
