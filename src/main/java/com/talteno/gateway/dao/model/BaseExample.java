package com.talteno.gateway.dao.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What the *Example classes share: groups of criteria joined by "or", the criteria of a group
 * joined by "and", distinct and order by. The SqlProviders turn it into a where clause whose
 * values are bound as parameters.
 */
public abstract class BaseExample<C extends BaseExample.GeneratedCriteria> {

    protected String orderByClause;

    protected boolean distinct;

    protected final List<C> oredCriteria = new ArrayList<C>();

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * The first group made is used by the query; later ones only when added with "or".
     */
    public C createCriteria() {
        C criteria = newCriteria();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected abstract C newCriteria();

    public abstract static class GeneratedCriteria {

        protected final List<Criterion> criteria = new ArrayList<Criterion>();

        public boolean isValid() {
            return !criteria.isEmpty();
        }

        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        protected void addCriterion(String condition, Object value) {
            criteria.add(new Criterion(condition, value));
        }
    }

    /**
     * One condition such as "state <>" and the value bound after it.
     */
    public static class Criterion {

        private final String condition;

        private final Object value;

        Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }
    }
}
