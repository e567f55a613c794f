/*
 * Describes gateway_pay_order to BaseSqlProvider as a table name and 26 "column JDBCTYPE" specs;
 * it adds no methods, so all of this provider's SQL comes from the base.
 */
package com.talteno.gateway.dao.map;

/**
 * SQL of GatewayPayOrderMapper's provider methods.
 */
public class GatewayPayOrderSqlProvider extends BaseSqlProvider {

    public GatewayPayOrderSqlProvider() {
        // The specs follow GatewayPayOrder's fields one for one and in the same order; a new
        // column needs both, with DECIMAL for a BigDecimal field and TIMESTAMP for a Date.
        super("gateway_pay_order", "payOrderId VARCHAR", "merOrderId VARCHAR", "merchantNo VARCHAR",
                "tranCode VARCHAR", "subTranCode VARCHAR", "clientTime TIMESTAMP", "clientRemark VARCHAR",
                "bankName VARCHAR", "accountNo VARCHAR", "accountName VARCHAR", "tradeAmount DECIMAL",
                "currency VARCHAR", "payChannelCode VARCHAR", "payChannelName VARCHAR",
                "payChannelOrderId VARCHAR", "payChannelResOrderId VARCHAR", "payChannelResCode VARCHAR",
                "payChannelResMsg VARCHAR", "payChannelState VARCHAR", "serverTime TIMESTAMP",
                "resCode VARCHAR", "resMsg VARCHAR", "state VARCHAR", "remark VARCHAR",
                "createTime TIMESTAMP", "updateTime TIMESTAMP");
    }
}
