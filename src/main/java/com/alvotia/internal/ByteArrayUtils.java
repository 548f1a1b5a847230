package com.alvotia.internal;

import android.util.Base64;

/**
 * Base64 text for byte arrays. The int argument is android.util.Base64's flags
 * (0 DEFAULT, 1 NO_PADDING, 2 NO_WRAP, 8 URL_SAFE ...), given first as the callers pass it.
 */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /** Encodes bytes as Base64 text with the given flags. */
    public static String encode(int flags, byte[] bytes) {
        return Base64.encodeToString(bytes, flags);
    }

    public static String encodeBytes(int flags, byte[] bytes) {
        return encode(flags, bytes);
    }

    public static String encodeToString(int flags, byte[] bytes) {
        return encode(flags, bytes);
    }

    public static String convert(int flags, byte[] bytes) {
        return encode(flags, bytes);
    }

    public static String take(int flags, byte[] bytes) {
        return encode(flags, bytes);
    }

    /** Decodes Base64 text (given as its bytes) with the given flags. */
    public static byte[] transform(int flags, byte[] base64) {
        return Base64.decode(base64, flags);
    }

    public static byte[] fill(int flags, byte[] base64) {
        return transform(flags, base64);
    }
}
