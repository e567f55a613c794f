/*
 * Holds the gateway's shared constants; here only a two-character base version string.
 */
package com.talteno.gateway.constants;

/**
 * @Description: 网关项目的常量类
 */
public class GatewayConstants {
	
	public static final String BASE_VERSION = "01";

}
