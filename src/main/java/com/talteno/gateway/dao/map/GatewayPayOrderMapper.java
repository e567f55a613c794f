/*
 * Maps rows of the gateway_pay_order table to GatewayPayOrder objects through MyBatis annotations,
 * keyed by the string payOrderId. Each row carries 26 columns: the order ids, merchant and
 * transaction codes, account details, a DECIMAL trade amount, the pay channel's own ids, codes and
 * state, the gateway's result code, message and state, and four timestamps. Key-based statements
 * are written inline, while example-based ones and the selective insert and update take their SQL
 * from the matching method of GatewayPayOrderSqlProvider at call time. Write methods return the
 * number of affected rows.
 */
package com.talteno.gateway.dao.map;

import com.talteno.gateway.dao.model.GatewayPayOrder;
import com.talteno.gateway.dao.model.GatewayPayOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.type.JdbcType;

public interface GatewayPayOrderMapper {
    /**
     * Counts rows matching the example's criteria; the provider builds the SQL.
     */
    @SelectProvider(type=GatewayPayOrderSqlProvider.class, method="countByExample")
    int countByExample(GatewayPayOrderExample example);

    /**
     * Deletes every row matching the example, which may be many, and returns the count of removed
     * rows.
     */
    @DeleteProvider(type=GatewayPayOrderSqlProvider.class, method="deleteByExample")
    int deleteByExample(GatewayPayOrderExample example);

    /**
     * Matches payOrderId exactly as a VARCHAR and returns the number of rows removed, 0 when no
     * row has that id.
     */
    @Delete({
        "delete from gateway_pay_order",
        "where payOrderId = #{payOrderId,jdbcType=VARCHAR}"
    })
    int deleteByPrimaryKey(String payOrderId);

    /**
     * Writes all 26 columns in one statement, the key included, taking each value as set on the
     * record. Nothing is defaulted here, so createTime and updateTime are sent as null unless the
     * caller fills them. The jdbcType on each placeholder lets MyBatis bind a null field with the
     * right SQL type.
     */
    @Insert({
        "insert into gateway_pay_order (payOrderId, merOrderId, ",
        "merchantNo, tranCode, ",
        "subTranCode, clientTime, ",
        "clientRemark, bankName, ",
        "accountNo, accountName, ",
        "tradeAmount, currency, ",
        "payChannelCode, payChannelName, ",
        "payChannelOrderId, payChannelResOrderId, ",
        "payChannelResCode, payChannelResMsg, ",
        "payChannelState, serverTime, ",
        "resCode, resMsg, ",
        "state, remark, createTime, ",
        "updateTime)",
        "values (#{payOrderId,jdbcType=VARCHAR}, #{merOrderId,jdbcType=VARCHAR}, ",
        "#{merchantNo,jdbcType=VARCHAR}, #{tranCode,jdbcType=VARCHAR}, ",
        "#{subTranCode,jdbcType=VARCHAR}, #{clientTime,jdbcType=TIMESTAMP}, ",
        "#{clientRemark,jdbcType=VARCHAR}, #{bankName,jdbcType=VARCHAR}, ",
        "#{accountNo,jdbcType=VARCHAR}, #{accountName,jdbcType=VARCHAR}, ",
        "#{tradeAmount,jdbcType=DECIMAL}, #{currency,jdbcType=VARCHAR}, ",
        "#{payChannelCode,jdbcType=VARCHAR}, #{payChannelName,jdbcType=VARCHAR}, ",
        "#{payChannelOrderId,jdbcType=VARCHAR}, #{payChannelResOrderId,jdbcType=VARCHAR}, ",
        "#{payChannelResCode,jdbcType=VARCHAR}, #{payChannelResMsg,jdbcType=VARCHAR}, ",
        "#{payChannelState,jdbcType=VARCHAR}, #{serverTime,jdbcType=TIMESTAMP}, ",
        "#{resCode,jdbcType=VARCHAR}, #{resMsg,jdbcType=VARCHAR}, ",
        "#{state,jdbcType=VARCHAR}, #{remark,jdbcType=VARCHAR}, #{createTime,jdbcType=TIMESTAMP}, ",
        "#{updateTime,jdbcType=TIMESTAMP})"
    })
    int insert(GatewayPayOrder record);

    /**
     * Targets the same table as insert, but the provider decides from the record passed in which
     * columns the statement names.
     */
    @InsertProvider(type=GatewayPayOrderSqlProvider.class, method="insertSelective")
    int insertSelective(GatewayPayOrder record);

    /**
     * Unlike the exp-info mapper, the example-based read here maps every column. Its result map
     * matches selectByPrimaryKey entry for entry, so a change to one should be copied to the
     * other.
     */
    @SelectProvider(type=GatewayPayOrderSqlProvider.class, method="selectByExample")
    @Results({
        // id=true marks payOrderId as the row identity MyBatis uses when building result objects.
        @Result(column="payOrderId", property="payOrderId", jdbcType=JdbcType.VARCHAR, id=true),
        @Result(column="merOrderId", property="merOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="merchantNo", property="merchantNo", jdbcType=JdbcType.VARCHAR),
        @Result(column="tranCode", property="tranCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="subTranCode", property="subTranCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="clientTime", property="clientTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="clientRemark", property="clientRemark", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankName", property="bankName", jdbcType=JdbcType.VARCHAR),
        @Result(column="accountNo", property="accountNo", jdbcType=JdbcType.VARCHAR),
        @Result(column="accountName", property="accountName", jdbcType=JdbcType.VARCHAR),
        @Result(column="tradeAmount", property="tradeAmount", jdbcType=JdbcType.DECIMAL),
        @Result(column="currency", property="currency", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelCode", property="payChannelCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelName", property="payChannelName", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelOrderId", property="payChannelOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelResOrderId", property="payChannelResOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelResCode", property="payChannelResCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelResMsg", property="payChannelResMsg", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelState", property="payChannelState", jdbcType=JdbcType.VARCHAR),
        @Result(column="serverTime", property="serverTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="resCode", property="resCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="resMsg", property="resMsg", jdbcType=JdbcType.VARCHAR),
        @Result(column="state", property="state", jdbcType=JdbcType.VARCHAR),
        @Result(column="remark", property="remark", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="updateTime", property="updateTime", jdbcType=JdbcType.TIMESTAMP)
    })
    List<GatewayPayOrder> selectByExample(GatewayPayOrderExample example);

    /**
     * Reads one order by key with an explicit column list; a column added to the table but not to
     * this list is never fetched here. MyBatis returns null when no row matches, so callers must
     * check before using the result.
     */
    @Select({
        "select",
        "payOrderId, merOrderId, merchantNo, tranCode, subTranCode, clientTime, clientRemark, ",
        "bankName, accountNo, accountName, tradeAmount, currency, payChannelCode, payChannelName, ",
        "payChannelOrderId, payChannelResOrderId, payChannelResCode, payChannelResMsg, ",
        "payChannelState, serverTime, resCode, resMsg, state, remark, createTime, updateTime",
        "from gateway_pay_order",
        "where payOrderId = #{payOrderId,jdbcType=VARCHAR}"
    })
    @Results({
        // Holds the same 26 mappings as selectByExample; keep both lists in step when columns
        // change.
        @Result(column="payOrderId", property="payOrderId", jdbcType=JdbcType.VARCHAR, id=true),
        @Result(column="merOrderId", property="merOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="merchantNo", property="merchantNo", jdbcType=JdbcType.VARCHAR),
        @Result(column="tranCode", property="tranCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="subTranCode", property="subTranCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="clientTime", property="clientTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="clientRemark", property="clientRemark", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankName", property="bankName", jdbcType=JdbcType.VARCHAR),
        @Result(column="accountNo", property="accountNo", jdbcType=JdbcType.VARCHAR),
        @Result(column="accountName", property="accountName", jdbcType=JdbcType.VARCHAR),
        @Result(column="tradeAmount", property="tradeAmount", jdbcType=JdbcType.DECIMAL),
        @Result(column="currency", property="currency", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelCode", property="payChannelCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelName", property="payChannelName", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelOrderId", property="payChannelOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelResOrderId", property="payChannelResOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelResCode", property="payChannelResCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelResMsg", property="payChannelResMsg", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelState", property="payChannelState", jdbcType=JdbcType.VARCHAR),
        @Result(column="serverTime", property="serverTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="resCode", property="resCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="resMsg", property="resMsg", jdbcType=JdbcType.VARCHAR),
        @Result(column="state", property="state", jdbcType=JdbcType.VARCHAR),
        @Result(column="remark", property="remark", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="updateTime", property="updateTime", jdbcType=JdbcType.TIMESTAMP)
    })
    GatewayPayOrder selectByPrimaryKey(String payOrderId);

    @UpdateProvider(type=GatewayPayOrderSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") GatewayPayOrder record, @Param("example") GatewayPayOrderExample example);

    /**
     * Takes the same arguments as updateByExampleSelective, with the SQL built by the provider's
     * updateByExample method; it can touch every row the example matches.
     */
    @UpdateProvider(type=GatewayPayOrderSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") GatewayPayOrder record, @Param("example") GatewayPayOrderExample example);

    /**
     * Runs a key-based update whose SET list the provider builds from the record, unlike the fixed
     * list in updateByPrimaryKey below.
     */
    @UpdateProvider(type=GatewayPayOrderSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(GatewayPayOrder record);

    /**
     * Overwrites all 25 non-key columns of the row whose payOrderId matches, using the record's
     * values as they stand. A record built with only state and updateTime set would also null out
     * merOrderId, tradeAmount, createTime and the rest, so load the row and change it before
     * calling this when only a few fields should change. The key is used only in the WHERE clause,
     * so this cannot change an order's payOrderId, and 0 is returned when no row has that key.
     */
    @Update({
        "update gateway_pay_order",
        "set merOrderId = #{merOrderId,jdbcType=VARCHAR},",
          "merchantNo = #{merchantNo,jdbcType=VARCHAR},",
          "tranCode = #{tranCode,jdbcType=VARCHAR},",
          "subTranCode = #{subTranCode,jdbcType=VARCHAR},",
          "clientTime = #{clientTime,jdbcType=TIMESTAMP},",
          "clientRemark = #{clientRemark,jdbcType=VARCHAR},",
          "bankName = #{bankName,jdbcType=VARCHAR},",
          "accountNo = #{accountNo,jdbcType=VARCHAR},",
          "accountName = #{accountName,jdbcType=VARCHAR},",
          "tradeAmount = #{tradeAmount,jdbcType=DECIMAL},",
          "currency = #{currency,jdbcType=VARCHAR},",
          "payChannelCode = #{payChannelCode,jdbcType=VARCHAR},",
          "payChannelName = #{payChannelName,jdbcType=VARCHAR},",
          "payChannelOrderId = #{payChannelOrderId,jdbcType=VARCHAR},",
          "payChannelResOrderId = #{payChannelResOrderId,jdbcType=VARCHAR},",
          "payChannelResCode = #{payChannelResCode,jdbcType=VARCHAR},",
          "payChannelResMsg = #{payChannelResMsg,jdbcType=VARCHAR},",
          "payChannelState = #{payChannelState,jdbcType=VARCHAR},",
          "serverTime = #{serverTime,jdbcType=TIMESTAMP},",
          "resCode = #{resCode,jdbcType=VARCHAR},",
          "resMsg = #{resMsg,jdbcType=VARCHAR},",
          "state = #{state,jdbcType=VARCHAR},",
          "remark = #{remark,jdbcType=VARCHAR},",
          "createTime = #{createTime,jdbcType=TIMESTAMP},",
          "updateTime = #{updateTime,jdbcType=TIMESTAMP}",
        "where payOrderId = #{payOrderId,jdbcType=VARCHAR}"
    })
    int updateByPrimaryKey(GatewayPayOrder record);
}
