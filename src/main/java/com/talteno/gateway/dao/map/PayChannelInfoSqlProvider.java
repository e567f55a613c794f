/*
 * Describes pay_channel_info to BaseSqlProvider as a table name and five typed column specs,
 * adding no methods of its own.
 */
package com.talteno.gateway.dao.map;

/**
 * SQL of PayChannelInfoMapper's provider methods.
 */
public class PayChannelInfoSqlProvider extends BaseSqlProvider {

    public PayChannelInfoSqlProvider() {
        super("pay_channel_info", "payChannelCode VARCHAR", "payChannelName VARCHAR", "createTime TIMESTAMP",
                "updateTime TIMESTAMP", "state VARCHAR");
    }
}
