package com.alvotia.internal;

public final class ConfigKeys3 {
    public static final String primaryKey = (String) LazyStrings.primaryLazy.getValue();
    public static final String secondaryKey = (String) LazyStrings.secondaryLazy.getValue();
}
