package com.talteno.gateway.service;

import com.talteno.gateway.dao.map.GatewayMerchantInfo;

/**
 * 查询商户信息接口
 *
 */
public interface MerchantService {

    /**
     * 查询商户信息通过主键实例对象
     *
     * @param merchantId 商户ID
     * @return 商户信息对象
     * */
    GatewayMerchantInfo queryMerchantById(String merchantId);
}
