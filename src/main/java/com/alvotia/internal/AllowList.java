/*
 * Holds one config key and a fixed set of allowed key strings, all resolved from LazyStrings when
 * the class is first initialised, plus the RemoteConfig passed in.
 */
package com.alvotia.internal;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class AllowList {
    public static final String KEY = (String) LazyStrings.key48.getValue();

    /**
     * toSet drops duplicates, so the set holds at most four entries.
     */
    public static final Set<String> ALLOWED_KEYS = ArraysKt.toSet(new String[]{
            (String) LazyStrings.key49.getValue(),
            (String) LazyStrings.key50.getValue(),
            (String) LazyStrings.key51.getValue(),
            (String) LazyStrings.key52.getValue()
    });

    public final RemoteConfig config;

    public AllowList(RemoteConfig config) {
        this.config = config;
    }
}
