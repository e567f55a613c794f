package com.talteno.gateway.utils;

import java.util.UUID;

public class UuidGenerator {

    /**
     * 8 random hex characters, the suffix of a pay order id.
     */
    public static String generate8Uuid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }
}
