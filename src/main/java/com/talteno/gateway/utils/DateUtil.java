/*
 * Formats the current time with a caller-given pattern and parses yyyyMMddHHmmss strings into
 * dates, building a new formatter on every call.
 */
package com.talteno.gateway.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateUtil {

	private static final Log log = LogFactory.getLog(DateUtil.class);

	public static final String FORMAT_yyyyMMddHHmmss = "yyyyMMddHHmmss";

	public static String getNowDateString(String dateFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(new Date());
	}

	public static Date getDateByStr(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_yyyyMMddHHmmss);
		try {
			return sdf.parse(time);
		} catch (Exception e) {
			log.error("时间转换错误", e);
		}
		// A failed parse is logged and yields null rather than an exception.
		return null;
	}
}
