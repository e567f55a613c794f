package com.talteno.gateway.utils;

import java.security.SecureRandom;

public class NumberGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * length random digits, the suffix of a channel flow number.
     */
    public static String generateByLength(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
