package com.talteno.gateway.bean.req;

/**
 * 商户提现（代付）请求: the same fields as a pay request.
 */
public class WithdrawReq extends PayReq {
}
