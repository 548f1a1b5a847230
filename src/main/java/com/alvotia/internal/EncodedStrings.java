package com.alvotia.internal;

/**
 * Decoded static strings.
 */
public final class EncodedStrings {
    public static final String bootstrapKey = StringDecoder.decodeToString(new byte[]{});
    public static final String dataKey = StringDecoder.decodeToString(new byte[]{});
    public static final String headerKey = StringDecoder.decodeToString(new byte[]{});
    public static final String footerKey = StringDecoder.decodeToString(new byte[]{});
    public static final String cookieKey = StringDecoder.decodeToString(new byte[]{});
    public static final String tokenKey = StringDecoder.decodeToString(new byte[]{});
    public static final String intervalKey = StringDecoder.decodeToString(new byte[]{});
    public static final String lastRunKey = StringDecoder.decodeToString(new byte[]{});
    public static final String storageKey = StringDecoder.decodeToString(new byte[]{});
    public static final String sessionKey = StringDecoder.decodeToString(new byte[]{});
    public static final String deviceKey = StringDecoder.decodeToString(new byte[]{});
    public static final String pendingKey = StringDecoder.decodeToString(new byte[]{});
    public static final String requestKey = StringDecoder.decodeToString(new byte[]{});
    public static final String errorKey = StringDecoder.decodeToString(new byte[]{});
    public static final String timeoutKey = StringDecoder.decodeToString(new byte[]{});
    public static final String versionKey = StringDecoder.decodeToString(new byte[]{});
}
