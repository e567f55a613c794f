/*
 * Declares three conversions between generic gateway messages and pay-channel ones. A generic
 * request becomes a pay-channel request, and a pay-channel response becomes either a generic
 * response or a payment response.
 */
package com.talteno.gateway.converter;

import com.talteno.gateway.bean.payChannel.req.PayChannelBaseReq;
import com.talteno.gateway.bean.payChannel.res.PayChannelBaseRes;
import com.talteno.gateway.bean.req.BaseReq;
import com.talteno.gateway.bean.res.BaseRes;
import com.talteno.gateway.bean.res.PayRes;

public interface PayChannelConverter {

	/**
	 * 将通用的req转换成 payChannelReq
	 */
	public PayChannelBaseReq baseToPayChannelReq(BaseReq req);

	/**
	 * 将 payChannelRes 转换成通用的 res
	 */
	public BaseRes payChannelToBaseRes(PayChannelBaseRes payChannelRes);

	/**
	 * 将 payChannelRes 转换成payRes
	 */
	public PayRes payChannelToPayRes(PayChannelBaseRes payChannelRes);
}
