package com.talteno.gateway.dao.map;

import com.talteno.gateway.dao.model.BaseExample;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.jdbc.SQL;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * Builds the SQL of the mappers' @...Provider methods for one table whose column names are the
 * model's property names. Every value goes in as a #{...} parameter; only column names and the
 * example's conditions and order by are written into the text.
 */
public abstract class BaseSqlProvider {

    private static final String BLOB = "LONGVARBINARY";

    private final String table;

    private final String key;

    /** column name to its JDBC type, the primary key first */
    private final Map<String, String> columns = new LinkedHashMap<String, String>();

    /**
     * @param columns "name JDBCTYPE" for each column, the primary key first
     */
    protected BaseSqlProvider(String table, String... columns) {
        this.table = table;
        for (String column : columns) {
            String[] nameAndType = column.split(" ");
            this.columns.put(nameAndType[0], nameAndType[1]);
        }
        this.key = columns[0].split(" ")[0];
    }

    public String countByExample(BaseExample<?> example) {
        SQL sql = new SQL().SELECT("count(*)").FROM(table);
        applyWhere(sql, example, "");
        return sql.toString();
    }

    public String deleteByExample(BaseExample<?> example) {
        SQL sql = new SQL().DELETE_FROM(table);
        applyWhere(sql, example, "");
        return sql.toString();
    }

    public String insertSelective(Object record) {
        SQL sql = new SQL().INSERT_INTO(table);
        MetaObject meta = SystemMetaObject.forObject(record);
        for (String column : columns.keySet()) {
            if (meta.getValue(column) != null) {
                sql.VALUES(column, param("", column));
            }
        }
        return sql.toString();
    }

    public String selectByExample(BaseExample<?> example) {
        return select(example, false);
    }

    public String updateByExampleSelective(Map<String, Object> parameter) {
        SQL sql = new SQL().UPDATE(table);
        MetaObject record = SystemMetaObject.forObject(parameter.get("record"));
        for (String column : columns.keySet()) {
            if (record.getValue(column) != null) {
                sql.SET(column + " = " + param("record.", column));
            }
        }
        applyWhere(sql, (BaseExample<?>) parameter.get("example"), "example.");
        return sql.toString();
    }

    public String updateByExample(Map<String, Object> parameter) {
        return update(parameter, false);
    }

    public String updateByPrimaryKeySelective(Object record) {
        SQL sql = new SQL().UPDATE(table);
        MetaObject meta = SystemMetaObject.forObject(record);
        for (String column : columns.keySet()) {
            if (!column.equals(key) && meta.getValue(column) != null) {
                sql.SET(column + " = " + param("", column));
            }
        }
        sql.WHERE(key + " = " + param("", key));
        return sql.toString();
    }

    /**
     * A binary column is read only when withBlobs is set.
     */
    protected String select(BaseExample<?> example, boolean withBlobs) {
        SQL sql = new SQL();
        for (String column : columns.keySet()) {
            if (withBlobs || !BLOB.equals(columns.get(column))) {
                if (example != null && example.isDistinct()) {
                    sql.SELECT_DISTINCT(column);
                } else {
                    sql.SELECT(column);
                }
            }
        }
        sql.FROM(table);
        applyWhere(sql, example, "");
        if (example != null && example.getOrderByClause() != null) {
            sql.ORDER_BY(example.getOrderByClause());
        }
        return sql.toString();
    }

    /**
     * Sets every column from the record, nulls included; a binary column only when withBlobs is
     * set.
     */
    protected String update(Map<String, Object> parameter, boolean withBlobs) {
        SQL sql = new SQL().UPDATE(table);
        for (String column : columns.keySet()) {
            if (withBlobs || !BLOB.equals(columns.get(column))) {
                sql.SET(column + " = " + param("record.", column));
            }
        }
        applyWhere(sql, (BaseExample<?>) parameter.get("example"), "example.");
        return sql.toString();
    }

    private String param(String prefix, String column) {
        return "#{" + prefix + column + ",jdbcType=" + columns.get(column) + "}";
    }

    /**
     * "(a = ? and b = ?) or (c = ?)" from the example's valid groups; prefix names the example
     * where it is one of several parameters.
     */
    private void applyWhere(SQL sql, BaseExample<?> example, String prefix) {
        if (example == null) {
            return;
        }
        StringBuilder where = new StringBuilder();
        List<? extends BaseExample.GeneratedCriteria> oredCriteria = example.getOredCriteria();
        for (int i = 0; i < oredCriteria.size(); i++) {
            BaseExample.GeneratedCriteria criteria = oredCriteria.get(i);
            if (!criteria.isValid()) {
                continue;
            }
            if (where.length() > 0) {
                where.append(" or ");
            }
            where.append('(');
            List<BaseExample.Criterion> all = criteria.getAllCriteria();
            for (int j = 0; j < all.size(); j++) {
                if (j > 0) {
                    where.append(" and ");
                }
                where.append(all.get(j).getCondition()).append(" #{").append(prefix).append("oredCriteria[")
                        .append(i).append("].allCriteria[").append(j).append("].value}");
            }
            where.append(')');
        }
        if (where.length() > 0) {
            sql.WHERE(where.toString());
        }
    }
}
