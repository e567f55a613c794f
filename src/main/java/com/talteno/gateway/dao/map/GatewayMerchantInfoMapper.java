package com.talteno.gateway.dao.map;

import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.type.JdbcType;

/**
 * MyBatis mapper for gateway_merchant_info, keyed by the string merchantNo.
 */
public interface GatewayMerchantInfoMapper {

    /**
     * Returns null when no merchant has this number.
     */
    @Select({
        "select",
        "merchantNo",
        "from gateway_merchant_info",
        "where merchantNo = #{merchantNo,jdbcType=VARCHAR}"
    })
    @Results({
        @Result(column="merchantNo", property="merchantNo", jdbcType=JdbcType.VARCHAR, id=true)
    })
    GatewayMerchantInfo selectByPrimaryKey(String merchantNo);
}
