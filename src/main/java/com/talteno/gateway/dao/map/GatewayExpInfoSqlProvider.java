/*
 * Describes gateway_exp_info to BaseSqlProvider as a table name plus "column JDBCTYPE" specs, and
 * adds the two blob variants, which pass true to the base's select and update.
 */
package com.talteno.gateway.dao.map;

import com.talteno.gateway.dao.model.GatewayExpInfoExample;

import java.util.Map;

/**
 * SQL of GatewayExpInfoMapper's provider methods. Only the WithBLOBs ones read or write expInfo.
 */
public class GatewayExpInfoSqlProvider extends BaseSqlProvider {

    public GatewayExpInfoSqlProvider() {
        // expInfo's LONGVARBINARY matches GatewayExpInfo's byte[] field.
        super("gateway_exp_info", "id INTEGER", "merOrderId VARCHAR", "payOrderId VARCHAR", "errCode VARCHAR",
                "errMsg VARCHAR", "createTime TIMESTAMP", "expInfo LONGVARBINARY");
    }

    public String selectByExampleWithBLOBs(GatewayExpInfoExample example) {
        return select(example, true);
    }

    public String updateByExampleWithBLOBs(Map<String, Object> parameter) {
        return update(parameter, true);
    }
}
