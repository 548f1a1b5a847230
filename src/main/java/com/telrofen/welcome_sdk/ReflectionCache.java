package com.telrofen.welcome_sdk;

import java.util.Map;

/**
 * Another name under which the SDK's hidden-string code reaches the reflection table of
 * {@link CommonConfigBuilder}: the same method cache, and class lookups that cannot resolve.
 */
public final class ReflectionCache {
    public static final Map methods = CommonConfigBuilder.methodCache;
    public static final Map methodCache = CommonConfigBuilder.methodCache;

    /** The position that a hidden-string loop steps through, when it uses this class as its cursor. */
    public int index;

    public ReflectionCache() {
    }

    public static Object loadClass(int index, int length, char key) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }

    public static Object loadClass(char key, int index, int length) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }

    public static Object loadClass(int index, char key, int length) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }

    public static Object resolveClass(int index, int length, char key) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }

    public static Object resolveClass(char key, int index, int length) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }

    public static Object resolveClass(int index, char key, int length) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }
}
