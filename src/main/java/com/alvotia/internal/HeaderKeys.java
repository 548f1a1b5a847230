/*
 * Holds five header name constants. StringDecoder produces each one once, when the class is first
 * loaded, and they are then shared as static final strings.
 */
package com.alvotia.internal;

public final class HeaderKeys {
    public static final String tokenHeader = StringDecoder.decode(new byte[]{});
    public static final String userAgentHeader = StringDecoder.decode(new byte[]{});
    public static final String contentTypeHeader = StringDecoder.decode(new byte[]{});
    public static final String acceptHeader = StringDecoder.decode(new byte[]{});
    public static final String authHeader = StringDecoder.decode(new byte[]{});
}
