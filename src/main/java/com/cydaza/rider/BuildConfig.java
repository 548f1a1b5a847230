package com.cydaza.rider;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.cydaza.rider";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "x86";
    public static final int VERSION_CODE = 17020821;
    public static final String VERSION_NAME = "6.0.0";
}
