/*
 * Inserts one exception-info record through the writable MyBatis session inherited from
 * BaseService and returns the mapper's result count unchanged.
 */
package com.talteno.gateway.service.impl;

import com.talteno.gateway.dao.map.GatewayExpInfoMapper;
import com.talteno.gateway.dao.model.GatewayExpInfo;
import com.talteno.gateway.service.ExpInfoService;

import org.springframework.stereotype.Service;

@Service("expInfoService")
public class ExpInfoServiceImpl extends BaseService implements ExpInfoService {

	

	@Override
	public int addExpInfo(GatewayExpInfo gatewayExpInfo) {
		 // A mapper is obtained per call, so no mapper state is kept between inserts.
		 GatewayExpInfoMapper gatewayExpInfoMapper = writableSQLSession.getMapper(GatewayExpInfoMapper.class);
       return gatewayExpInfoMapper.insertSelective(gatewayExpInfo);
	}

}
