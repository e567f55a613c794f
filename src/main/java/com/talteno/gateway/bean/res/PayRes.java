package com.talteno.gateway.bean.res;

/**
 * 下单响应
 */
public class PayRes extends BaseRes {
}
