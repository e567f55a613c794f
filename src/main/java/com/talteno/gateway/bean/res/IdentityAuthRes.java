package com.talteno.gateway.bean.res;

/**
 * 实名认证响应
 */
public class IdentityAuthRes extends BaseRes {
}
