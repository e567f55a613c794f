/*
 * Declares one call that takes a GatewayExpInfo and returns an int.
 */
package com.talteno.gateway.service;

import com.talteno.gateway.dao.model.GatewayExpInfo;

/**
 * 记录支付异常订单
 *
 */
public interface ExpInfoService {

    int addExpInfo(GatewayExpInfo gatewayExpInfo);
}
