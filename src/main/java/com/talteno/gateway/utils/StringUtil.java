package com.talteno.gateway.utils;

public class StringUtil {

    /**
     * Null or "" is empty; blanks are not trimmed.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String nullToEmptyString(String s) {
        return s == null ? "" : s;
    }
}
