package com.talteno.gateway.service.impl;

import javax.annotation.Resource;

import org.apache.ibatis.session.SqlSession;

/**
 * Gives the services their MyBatis sessions: lookups go through the read-only one, writes through
 * the writable one.
 */
public abstract class BaseService {

    @Resource
    protected SqlSession readonlySQLSession;

    @Resource
    protected SqlSession writableSQLSession;
}
