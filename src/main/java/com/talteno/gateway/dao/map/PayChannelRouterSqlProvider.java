/*
 * Describes pay_channel_router to BaseSqlProvider as a table name and fifteen typed column specs,
 * adding no methods.
 */
package com.talteno.gateway.dao.map;

/**
 * SQL of PayChannelRouterMapper's provider methods.
 */
public class PayChannelRouterSqlProvider extends BaseSqlProvider {

    public PayChannelRouterSqlProvider() {
        // priority is VARCHAR, as in the model, so SQL orders it as text: "10" sorts before "9".
        super("pay_channel_router", "payChannelId INTEGER", "merchantNo VARCHAR", "bankCode VARCHAR",
                "bankName VARCHAR", "bankCardCstType VARCHAR", "bankCardType VARCHAR", "tradeType VARCHAR",
                "beginAmount DECIMAL", "endAmount DECIMAL", "payChannelCode VARCHAR", "payChannelName VARCHAR",
                "createTime TIMESTAMP", "updateTime TIMESTAMP", "state VARCHAR", "priority VARCHAR");
    }
}
