/*
 * Maps rows of the pay_channel_info table, keyed by payChannelCode, to PayChannelInfo objects
 * through MyBatis. The delete by key, full insert, select by key and full update carry their SQL
 * inline. Counting, the example-based delete and select, the selective insert and the other
 * updates take SQL built by the same-named method of PayChannelInfoSqlProvider. Calls share no
 * state beyond the rows themselves.
 */
package com.talteno.gateway.dao.map;

import com.talteno.gateway.dao.model.PayChannelInfo;
import com.talteno.gateway.dao.model.PayChannelInfoExample;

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

public interface PayChannelInfoMapper {
    @SelectProvider(type=PayChannelInfoSqlProvider.class, method="countByExample")
    int countByExample(PayChannelInfoExample example);

    @DeleteProvider(type=PayChannelInfoSqlProvider.class, method="deleteByExample")
    int deleteByExample(PayChannelInfoExample example);

    /**
     * Returns the affected row count, so 0 means no row had that code; a missing key is not an
     * error.
     */
    @Delete({
        "delete from pay_channel_info",
        "where payChannelCode = #{payChannelCode,jdbcType=VARCHAR}"
    })
    int deleteByPrimaryKey(String payChannelCode);

    /**
     * Binds all five columns from the record as they stand, so a null state or createTime is
     * written as NULL; the jdbcType on each placeholder is what lets MyBatis bind such nulls.
     */
    @Insert({
        "insert into pay_channel_info (payChannelCode, payChannelName, ",
        "createTime, updateTime, ",
        "state)",
        "values (#{payChannelCode,jdbcType=VARCHAR}, #{payChannelName,jdbcType=VARCHAR}, ",
        "#{createTime,jdbcType=TIMESTAMP}, #{updateTime,jdbcType=TIMESTAMP}, ",
        "#{state,jdbcType=VARCHAR})"
    })
    int insert(PayChannelInfo record);

    @InsertProvider(type=PayChannelInfoSqlProvider.class, method="insertSelective")
    int insertSelective(PayChannelInfo record);

    @SelectProvider(type=PayChannelInfoSqlProvider.class, method="selectByExample")
    @Results({
        // id=true marks payChannelCode as the identity MyBatis uses to tell result rows apart.
        @Result(column="payChannelCode", property="payChannelCode", jdbcType=JdbcType.VARCHAR, id=true),
        @Result(column="payChannelName", property="payChannelName", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="updateTime", property="updateTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="state", property="state", jdbcType=JdbcType.VARCHAR)
    })
    List<PayChannelInfo> selectByExample(PayChannelInfoExample example);

    /**
     * Returns null when no row has the code; if the where clause matched more than one row,
     * MyBatis would raise an error rather than pick one.
     */
    @Select({
        "select",
        "payChannelCode, payChannelName, createTime, updateTime, state",
        "from pay_channel_info",
        "where payChannelCode = #{payChannelCode,jdbcType=VARCHAR}"
    })
    @Results({
        @Result(column="payChannelCode", property="payChannelCode", jdbcType=JdbcType.VARCHAR, id=true),
        @Result(column="payChannelName", property="payChannelName", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="updateTime", property="updateTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="state", property="state", jdbcType=JdbcType.VARCHAR)
    })
    PayChannelInfo selectByPrimaryKey(String payChannelCode);

    @UpdateProvider(type=PayChannelInfoSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") PayChannelInfo record, @Param("example") PayChannelInfoExample example);

    @UpdateProvider(type=PayChannelInfoSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") PayChannelInfo record, @Param("example") PayChannelInfoExample example);

    @UpdateProvider(type=PayChannelInfoSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(PayChannelInfo record);

    /**
     * Overwrites every non-key column, createTime included, so a record built with only a new name
     * nulls the other three; load the row first to keep them. Router rows hold their own
     * payChannelName, which this update does not change.
     */
    @Update({
        "update pay_channel_info",
        "set payChannelName = #{payChannelName,jdbcType=VARCHAR},",
          "createTime = #{createTime,jdbcType=TIMESTAMP},",
          "updateTime = #{updateTime,jdbcType=TIMESTAMP},",
          "state = #{state,jdbcType=VARCHAR}",
        "where payChannelCode = #{payChannelCode,jdbcType=VARCHAR}"
    })
    int updateByPrimaryKey(PayChannelInfo record);
}
