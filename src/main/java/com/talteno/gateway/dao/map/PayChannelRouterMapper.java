/*
 * Maps rows of the pay_channel_router table, keyed by the integer payChannelId, to
 * PayChannelRouter objects through MyBatis. Each row links a merchant, bank, card customer type,
 * card type, trade type and an amount band from beginAmount to endAmount to a payChannelCode, with
 * a state and a priority. Inline statements handle the key delete, full insert, key select and
 * full update. Counts, example queries, the selective insert and the remaining updates take SQL
 * from the same-named methods of PayChannelRouterSqlProvider. The payChannelCode and
 * payChannelName columns repeat values from pay_channel_info but are written separately from that
 * table.
 */
package com.talteno.gateway.dao.map;

import com.talteno.gateway.dao.model.PayChannelRouter;
import com.talteno.gateway.dao.model.PayChannelRouterExample;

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

public interface PayChannelRouterMapper {
    /**
     * Counts the rows the example's criteria match without mapping any of them into objects.
     */
    @SelectProvider(type=PayChannelRouterSqlProvider.class, method="countByExample")
    int countByExample(PayChannelRouterExample example);

    /**
     * Deletes the rows the example matches and returns how many were removed; what an example with
     * no criteria matches depends on the provider's SQL.
     */
    @DeleteProvider(type=PayChannelRouterSqlProvider.class, method="deleteByExample")
    int deleteByExample(PayChannelRouterExample example);

    /**
     * Returns 0 rather than failing when no route has the given id.
     */
    @Delete({
        "delete from pay_channel_router",
        "where payChannelId = #{payChannelId,jdbcType=INTEGER}"
    })
    int deleteByPrimaryKey(Integer payChannelId);

    @Insert({
        "insert into pay_channel_router (payChannelId, merchantNo, ",
        "bankCode, bankName, ",
        "bankCardCstType, bankCardType, ",
        "tradeType, beginAmount, ",
        "endAmount, payChannelCode, ",
        "payChannelName, createTime, ",
        "updateTime, state, ",
        "priority)",
        "values (#{payChannelId,jdbcType=INTEGER}, #{merchantNo,jdbcType=VARCHAR}, ",
        "#{bankCode,jdbcType=VARCHAR}, #{bankName,jdbcType=VARCHAR}, ",
        "#{bankCardCstType,jdbcType=VARCHAR}, #{bankCardType,jdbcType=VARCHAR}, ",
        "#{tradeType,jdbcType=VARCHAR}, #{beginAmount,jdbcType=DECIMAL}, ",
        "#{endAmount,jdbcType=DECIMAL}, #{payChannelCode,jdbcType=VARCHAR}, ",
        "#{payChannelName,jdbcType=VARCHAR}, #{createTime,jdbcType=TIMESTAMP}, ",
        "#{updateTime,jdbcType=TIMESTAMP}, #{state,jdbcType=VARCHAR}, ",
        "#{priority,jdbcType=VARCHAR})"
    })
    int insert(PayChannelRouter record);

    /**
     * The record is the only argument, so the provider's insertSelective works from its fields
     * alone.
     */
    @InsertProvider(type=PayChannelRouterSqlProvider.class, method="insertSelective")
    int insertSelective(PayChannelRouter record);

    /**
     * This mapping repeats the one on selectByPrimaryKey column for column, so both must change
     * together.
     */
    @SelectProvider(type=PayChannelRouterSqlProvider.class, method="selectByExample")
    @Results({
        // beginAmount and endAmount travel as DECIMAL, keeping exact amounts such as 100.00.
        // priority travels as VARCHAR, so any ordering on it in SQL is textual and puts "10"
        // before "9".
        @Result(column="payChannelId", property="payChannelId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="merchantNo", property="merchantNo", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankCode", property="bankCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankName", property="bankName", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankCardCstType", property="bankCardCstType", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankCardType", property="bankCardType", jdbcType=JdbcType.VARCHAR),
        @Result(column="tradeType", property="tradeType", jdbcType=JdbcType.VARCHAR),
        @Result(column="beginAmount", property="beginAmount", jdbcType=JdbcType.DECIMAL),
        @Result(column="endAmount", property="endAmount", jdbcType=JdbcType.DECIMAL),
        @Result(column="payChannelCode", property="payChannelCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelName", property="payChannelName", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="updateTime", property="updateTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="state", property="state", jdbcType=JdbcType.VARCHAR),
        @Result(column="priority", property="priority", jdbcType=JdbcType.VARCHAR)
    })
    List<PayChannelRouter> selectByExample(PayChannelRouterExample example);

    /**
     * Returns null when no row has the id. Every column mapped below must stay in this select
     * list, since an unlisted column leaves its property unset.
     */
    @Select({
        "select",
        "payChannelId, merchantNo, bankCode, bankName, bankCardCstType, bankCardType, ",
        "tradeType, beginAmount, endAmount, payChannelCode, payChannelName, createTime, ",
        "updateTime, state, priority",
        "from pay_channel_router",
        "where payChannelId = #{payChannelId,jdbcType=INTEGER}"
    })
    @Results({
        @Result(column="payChannelId", property="payChannelId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="merchantNo", property="merchantNo", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankCode", property="bankCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankName", property="bankName", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankCardCstType", property="bankCardCstType", jdbcType=JdbcType.VARCHAR),
        @Result(column="bankCardType", property="bankCardType", jdbcType=JdbcType.VARCHAR),
        @Result(column="tradeType", property="tradeType", jdbcType=JdbcType.VARCHAR),
        @Result(column="beginAmount", property="beginAmount", jdbcType=JdbcType.DECIMAL),
        @Result(column="endAmount", property="endAmount", jdbcType=JdbcType.DECIMAL),
        @Result(column="payChannelCode", property="payChannelCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="payChannelName", property="payChannelName", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="updateTime", property="updateTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="state", property="state", jdbcType=JdbcType.VARCHAR),
        @Result(column="priority", property="priority", jdbcType=JdbcType.VARCHAR)
    })
    PayChannelRouter selectByPrimaryKey(Integer payChannelId);

    @UpdateProvider(type=PayChannelRouterSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") PayChannelRouter record, @Param("example") PayChannelRouterExample example);

    /**
     * Uses the same two parameter keys as updateByExampleSelective, with its SQL taken from the
     * provider's updateByExample method.
     */
    @UpdateProvider(type=PayChannelRouterSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") PayChannelRouter record, @Param("example") PayChannelRouterExample example);

    /**
     * The record is the only argument, so both the new values and the payChannelId that picks the
     * row come from it.
     */
    @UpdateProvider(type=PayChannelRouterSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(PayChannelRouter record);

    /**
     * Writes all fourteen non-key columns, so any field left null in the record becomes NULL in
     * the row, createTime and the amount band included. When only some fields should change, load
     * the row first and edit that record.
     */
    @Update({
        "update pay_channel_router",
        "set merchantNo = #{merchantNo,jdbcType=VARCHAR},",
          "bankCode = #{bankCode,jdbcType=VARCHAR},",
          "bankName = #{bankName,jdbcType=VARCHAR},",
          "bankCardCstType = #{bankCardCstType,jdbcType=VARCHAR},",
          "bankCardType = #{bankCardType,jdbcType=VARCHAR},",
          "tradeType = #{tradeType,jdbcType=VARCHAR},",
          "beginAmount = #{beginAmount,jdbcType=DECIMAL},",
          "endAmount = #{endAmount,jdbcType=DECIMAL},",
          "payChannelCode = #{payChannelCode,jdbcType=VARCHAR},",
          "payChannelName = #{payChannelName,jdbcType=VARCHAR},",
          "createTime = #{createTime,jdbcType=TIMESTAMP},",
          "updateTime = #{updateTime,jdbcType=TIMESTAMP},",
          "state = #{state,jdbcType=VARCHAR},",
          "priority = #{priority,jdbcType=VARCHAR}",
        "where payChannelId = #{payChannelId,jdbcType=INTEGER}"
    })
    int updateByPrimaryKey(PayChannelRouter record);
}
