package com.talteno.gateway.bean.res;

/**
 * 商户提现响应
 */
public class WithdrawRes extends BaseRes {
}
