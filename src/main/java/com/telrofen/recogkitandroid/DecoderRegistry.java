package com.telrofen.recogkitandroid;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The reflection table this library's hidden-string code goes through: a cache of the methods it
 * has looked up, and the lookup of a helper class by its encoded entry. The table of encoded
 * entries is not part of this code, so no entry resolves and every lookup fails.
 */
public final class DecoderRegistry {
    public static final Map methodCache = Collections.synchronizedMap(new HashMap());

    private DecoderRegistry() {
    }

    public static Object resolveClass(int index, int length, char key) {
        throw new IllegalStateException("No class for encoded entry " + index + "/" + length + "/" + (int) key);
    }
}
