package com.telrofen.welcome_sdk;

import java.util.Map;

/**
 * Another name under which the SDK's hidden-string code reaches the reflection table of
 * {@link CommonConfigBuilder}: the same method cache, and class lookups that cannot resolve.
 */
public final class ClassResolver {
    public static final Map methodCache = CommonConfigBuilder.methodCache;

    private ClassResolver() {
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

    public static Object resolve(int index, int length, char key) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }

    public static Object resolve(char key, int index, int length) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }

    public static Object resolve(int index, char key, int length) {
        return CommonConfigBuilder.resolveClass(index, key, length);
    }
}
