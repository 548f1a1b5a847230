package com.alvotia.internal;

public final class RemoteConfigKeys {
    public static final String deviceKey = (String) LazyStrings.deviceKeyLazy.getValue();
    public static final String hashKey = (String) LazyStrings.hashKeyLazy.getValue();
    public static final String nonceKey = (String) LazyStrings.nonceKeyLazy.getValue();
    public static final String pubKey = (String) LazyStrings.pubKeyLazy.getValue();
    public static final String qualityKey = (String) LazyStrings.qualityKeyLazy.getValue();
    public static final String timeKey = (String) LazyStrings.timeKeyLazy.getValue();
    public static final String userKey = (String) LazyStrings.userKeyLazy.getValue();
}
