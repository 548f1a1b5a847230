package com.telrofen.welcome_sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The reflection table the SDK's hidden-string code goes through: a shared cache of the
 * methods it has looked up, and the lookup of a helper class by its encoded (index, key, length)
 * entry. The table of encoded entries is not part of this code, so no entry resolves: every
 * lookup fails with an exception, which the callers catch and rethrow.
 */
public final class CommonConfigBuilder {
    /** Looked-up methods by their fixed key; one map, under every name the callers use. */
    public static final Map methodCache = Collections.synchronizedMap(new HashMap());
    public static final Map reflectionCache = methodCache;
    public static final Map decoderMethods = methodCache;
    public static final Map cache = methodCache;
    public static final Map reflectCache = methodCache;
    public static final Map cacheStore = methodCache;
    public static final Map lookupCache = methodCache;
    public static final Map accessgetShowCloseButtonp = methodCache;

    private CommonConfigBuilder() {
    }

    /** Resolves the class of an encoded table entry; the table is absent, so it always fails. */
    public static Object resolveClass(int index, char key, int length) {
        throw new IllegalStateException("No class for encoded entry " + index + "/" + (int) key + "/" + length);
    }

    public static Object loadClass(int index, char key, int length) {
        return resolveClass(index, key, length);
    }

    public static Object BuildConfig(int index, char key, int length) {
        return resolveClass(index, key, length);
    }

    public static Object classFor(int index, char key, int length) {
        return resolveClass(index, key, length);
    }

    public static Object loadDecoderClass(int index, char key, int length) {
        return resolveClass(index, key, length);
    }

    public static Object findClass(int index, char key, int length) {
        return resolveClass(index, key, length);
    }

    public static Object lookupClass(int index, char key, int length) {
        return resolveClass(index, key, length);
    }

    public static Object resolveType(int index, char key, int length) {
        return resolveClass(index, key, length);
    }

    public static Object decodeClass(int index, char key, int length) {
        return resolveClass(index, key, length);
    }
}
