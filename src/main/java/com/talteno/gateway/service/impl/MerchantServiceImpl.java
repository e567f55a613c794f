/*
 * Looks up one merchant record by merchant number through the read-only MyBatis session inherited
 * from BaseService.
 */
package com.talteno.gateway.service.impl;

import com.talteno.gateway.dao.map.GatewayMerchantInfo;
import com.talteno.gateway.dao.map.GatewayMerchantInfoMapper;
import com.talteno.gateway.service.MerchantService;

import org.springframework.stereotype.Service;

@Service("merchantService")
public class MerchantServiceImpl extends BaseService implements MerchantService {

	@Override
	public GatewayMerchantInfo queryMerchantById(String merchantNo) {
		 // A plain select needs only the read-only session, unlike ExpInfoServiceImpl's insert,
		 // which uses the writable one.
		 GatewayMerchantInfoMapper gatewayMerchantInfoMapper = readonlySQLSession.getMapper(GatewayMerchantInfoMapper.class);
       // Returns the mapper's result directly with no null check, so callers handle an unknown
       // merchant number themselves.
       return gatewayMerchantInfoMapper.selectByPrimaryKey(merchantNo);
	}

}
