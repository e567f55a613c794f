/*
 * Stand-in for the agent-pay channel's SDK and its payment server (see README.md).
 * The merchant's settings with the channel: its number, its channel and its three keys.
 */
package com.msds.dealAgentCollPay.bean;

public class ThirdPayConstant {

    public static final String VERSION = "1.0";

    public static final String MERCHANT_NO = "10000001";

    public static final String MSGTYPE_REQ = "0001";

    public static final String CHANNEL_NO = "01";

    /** key of collections (代收) */
    public static final String MERCHANT_KEY_DAISHOU = "stub-key-daishou";

    /** key of payouts (代付) and their notices */
    public static final String MERCHANT_KEY_DAIFU = "stub-key-daifu";

    /** key of queries */
    public static final String MERCHANT_KEY_QUERY = "stub-key-query";
}
