package com.talteno.gateway.bean.res;

/**
 * 快捷支付下单响应
 */
public class QuickPayRes extends BaseRes {
}
