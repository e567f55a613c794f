package com.talteno.gateway.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class CheckUtil {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /**
     * True when s is all digits and exactly length characters long.
     */
    public static boolean isNumber(String s, int length) {
        if (s == null || s.length() != length) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * A mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
