/*
 * Maps rows of the gateway_exp_info table, keyed by an integer id, to GatewayExpInfo objects
 * through MyBatis annotations. Statements keyed by id are written inline here, while those taking
 * a GatewayExpInfoExample get their SQL from the matching method of GatewayExpInfoSqlProvider at
 * call time. The binary expInfo column is handled apart: the WithBLOBs variants read or write it,
 * and the plain variants leave it out. Every write method returns the number of affected rows.
 */
package com.talteno.gateway.dao.map;

import com.talteno.gateway.dao.model.GatewayExpInfo;
import com.talteno.gateway.dao.model.GatewayExpInfoExample;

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

public interface GatewayExpInfoMapper {
    /**
     * Returns the number of rows matching the example's criteria, as counted by the SQL the
     * provider builds.
     */
    @SelectProvider(type=GatewayExpInfoSqlProvider.class, method="countByExample")
    int countByExample(GatewayExpInfoExample example);

    @DeleteProvider(type=GatewayExpInfoSqlProvider.class, method="deleteByExample")
    int deleteByExample(GatewayExpInfoExample example);

    /**
     * Returns the number of rows removed, 0 when no row has that id.
     */
    @Delete({
        "delete from gateway_exp_info",
        "where id = #{id,jdbcType=INTEGER}"
    })
    int deleteByPrimaryKey(Integer id);

    /**
     * Writes all seven columns, id included, exactly as set on the record, so null fields are sent
     * as null; the jdbcType on each placeholder lets MyBatis bind a null with the right SQL type.
     */
    @Insert({
        "insert into gateway_exp_info (id, merOrderId, ",
        "payOrderId, errCode, ",
        "errMsg, createTime, ",
        "expInfo)",
        "values (#{id,jdbcType=INTEGER}, #{merOrderId,jdbcType=VARCHAR}, ",
        "#{payOrderId,jdbcType=VARCHAR}, #{errCode,jdbcType=VARCHAR}, ",
        "#{errMsg,jdbcType=VARCHAR}, #{createTime,jdbcType=TIMESTAMP}, ",
        "#{expInfo,jdbcType=LONGVARBINARY})"
    })
    int insert(GatewayExpInfo record);

    /**
     * Targets the same table as insert, but the column list comes from the provider's
     * insertSelective method.
     */
    @InsertProvider(type=GatewayExpInfoSqlProvider.class, method="insertSelective")
    int insertSelective(GatewayExpInfo record);

    /**
     * The only example-based read whose result map includes expInfo, mapped from LONGVARBINARY.
     */
    @SelectProvider(type=GatewayExpInfoSqlProvider.class, method="selectByExampleWithBLOBs")
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="merOrderId", property="merOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="payOrderId", property="payOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="errCode", property="errCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="errMsg", property="errMsg", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="expInfo", property="expInfo", jdbcType=JdbcType.LONGVARBINARY)
    })
    List<GatewayExpInfo> selectByExampleWithBLOBs(GatewayExpInfoExample example);

    /**
     * Its result map lists six columns and leaves out expInfo, so call selectByExampleWithBLOBs
     * when the binary data is needed.
     */
    @SelectProvider(type=GatewayExpInfoSqlProvider.class, method="selectByExample")
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="merOrderId", property="merOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="payOrderId", property="payOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="errCode", property="errCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="errMsg", property="errMsg", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP)
    })
    List<GatewayExpInfo> selectByExample(GatewayExpInfoExample example);

    /**
     * Reads all seven columns of one row by id; MyBatis returns null when no row matches.
     */
    @Select({
        "select",
        "id, merOrderId, payOrderId, errCode, errMsg, createTime, expInfo",
        "from gateway_exp_info",
        "where id = #{id,jdbcType=INTEGER}"
    })
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="merOrderId", property="merOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="payOrderId", property="payOrderId", jdbcType=JdbcType.VARCHAR),
        @Result(column="errCode", property="errCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="errMsg", property="errMsg", jdbcType=JdbcType.VARCHAR),
        @Result(column="createTime", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="expInfo", property="expInfo", jdbcType=JdbcType.LONGVARBINARY)
    })
    GatewayExpInfo selectByPrimaryKey(Integer id);

    @UpdateProvider(type=GatewayExpInfoSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") GatewayExpInfo record, @Param("example") GatewayExpInfoExample example);

    @UpdateProvider(type=GatewayExpInfoSqlProvider.class, method="updateByExampleWithBLOBs")
    int updateByExampleWithBLOBs(@Param("record") GatewayExpInfo record, @Param("example") GatewayExpInfoExample example);

    @UpdateProvider(type=GatewayExpInfoSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") GatewayExpInfo record, @Param("example") GatewayExpInfoExample example);

    @UpdateProvider(type=GatewayExpInfoSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(GatewayExpInfo record);

    /**
     * Overwrites every non-key column, expInfo included, with the record's values; a record whose
     * expInfo is null clears the stored binary data for that id.
     */
    @Update({
        "update gateway_exp_info",
        "set merOrderId = #{merOrderId,jdbcType=VARCHAR},",
          "payOrderId = #{payOrderId,jdbcType=VARCHAR},",
          "errCode = #{errCode,jdbcType=VARCHAR},",
          "errMsg = #{errMsg,jdbcType=VARCHAR},",
          "createTime = #{createTime,jdbcType=TIMESTAMP},",
          "expInfo = #{expInfo,jdbcType=LONGVARBINARY}",
        "where id = #{id,jdbcType=INTEGER}"
    })
    int updateByPrimaryKeyWithBLOBs(GatewayExpInfo record);

    /**
     * Works like updateByPrimaryKeyWithBLOBs but has no expInfo assignment, so the stored binary
     * data is kept. The other five columns, createTime included, are still overwritten even when
     * null.
     */
    @Update({
        "update gateway_exp_info",
        "set merOrderId = #{merOrderId,jdbcType=VARCHAR},",
          "payOrderId = #{payOrderId,jdbcType=VARCHAR},",
          "errCode = #{errCode,jdbcType=VARCHAR},",
          "errMsg = #{errMsg,jdbcType=VARCHAR},",
          "createTime = #{createTime,jdbcType=TIMESTAMP}",
        "where id = #{id,jdbcType=INTEGER}"
    })
    int updateByPrimaryKey(GatewayExpInfo record);
}
