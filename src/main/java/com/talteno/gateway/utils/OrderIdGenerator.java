package com.talteno.gateway.utils;

/*
 * 订单号生成器
 * */
public class OrderIdGenerator {

    /* *
     * description 生成支付订单orderId,  使用商户号+yyyyMMddHHmmss+8位UUID
     * @params [java.lang.String] 商户号
     * @return java.lang.String
     */
    public static String producePayOrderId(String merchantNo) {
        String sNow = DateUtil.getNowDateString(DateUtil.FORMAT_yyyyMMddHHmmss);
        // Merchant number plus the 14-digit timestamp; ids made in the same second differ only by
        // the suffix.
        return merchantNo + sNow + UuidGenerator.generate8Uuid();
    }
}
