package com.alvotia.internal;

public final class StringConstants3 {

    /**
     * Resolved once at class load, so every reader sees the same value.
     */
    public static final String BASE_URL;

    static {
        BASE_URL = (String)LazyStrings.baseUrl.getValue();
    }
}
