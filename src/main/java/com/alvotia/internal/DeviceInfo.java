/*
 * Copies android.os.Build values into static fields when the class initializes and offers getters
 * for values that exist only on some API levels. Each getter asks isSdkLevelInRange whether the
 * running sdkInt falls in its range. Outside that range it returns null, or a legacy list for the
 * ABIs. The getters pass this to the check, and the one-argument static form passes INSTANCE.
 */
package com.alvotia.internal;

import android.os.Build;

import java.util.List;

import kotlin.collections.ArraysKt;

import collections.ListUtils;

public final class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();
    public static final String board = Build.BOARD;
    public static final String bootloader = Build.BOOTLOADER;
    public static final String brand = Build.BRAND;
    public static final String device = Build.DEVICE;

    public static final String osName = "android";
    public static final String product = Build.PRODUCT;
    public static final String display = Build.DISPLAY;
    public static final String fingerprint = Build.FINGERPRINT;
    public static final String hardware = Build.HARDWARE;
    public static final String host = Build.HOST;
    public static final String buildId = Build.ID;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
    /**
     * getRadioVersion is a method call, so it runs once during class initialization, like the
     * field reads around it.
     */
    public static final String radioVersion = Build.getRadioVersion();
    public static final String tags = Build.TAGS;
    public static final long time = Build.TIME;
    public static final String user = Build.USER;

    public static final int sdkInt = Build.VERSION.SDK_INT;

    public final List<String> getSupportedAbis() {
        // From API 21 the full SUPPORTED_ABIS array is returned; below that, a two-element list of
        // CPU_ABI and CPU_ABI2 is returned.
        return isSdkLevelInRange(this, Build.VERSION_CODES.LOLLIPOP, 0, 2)
                ? ArraysKt.asList(Build.SUPPORTED_ABIS)
                : ListUtils.listOf(new String[] {Build.CPU_ABI, Build.CPU_ABI2});
    }

    public final List<String> getSupportedAbis32() {
        return isSdkLevelInRange(this, Build.VERSION_CODES.LOLLIPOP, 0, 2)
                ? ArraysKt.asList(Build.SUPPORTED_32_BIT_ABIS)
                : null;
    }

    public final List<String> getSupportedAbis64() {
        return isSdkLevelInRange(this, Build.VERSION_CODES.LOLLIPOP, 0, 2)
                ? ArraysKt.asList(Build.SUPPORTED_64_BIT_ABIS)
                : null;
    }

    public final String getSerial() {
        // Clamp 1 drops the lower bound, so this is true for any sdkInt up to 25 (N_MR1); from API
        // 26 on, null is returned.
        if (isSdkLevelInRange(this, 0, Build.VERSION_CODES.N_MR1, 1)) {
            return Build.SERIAL;
        } else {
            return null;
        }
    }

    public final Integer getMediaPerformanceClass() {
        // The value is boxed, so callers get null below API 31 rather than zero.
        return isSdkLevelInRange(this, Build.VERSION_CODES.S, 0, 2)
                ? Build.VERSION.MEDIA_PERFORMANCE_CLASS
                : null;
    }

    public final String getSocManufacturer() {
        return isSdkLevelInRange(this, Build.VERSION_CODES.S, 0, 2)
                ? Build.SOC_MANUFACTURER
                : null;
    }

    public final String getSocModel() {
        return isSdkLevelInRange(this, Build.VERSION_CODES.S, 0, 2)
                ? Build.SOC_MODEL
                : null;
    }

    // Bit 1 of clamp drops the lower bound, bit 2 drops the upper bound.
    // The Kotlin callers' form: at least min, with no upper bound.
    public static boolean isSdkLevelInRange(int min) {
        return isSdkLevelInRange(INSTANCE, min, 0, 2);
    }

    public static boolean isSdkLevelInRange(
            DeviceInfo deviceInfo, int min, int max, int clamp) {
        // Example: min 21, max 0 and clamp 2 give lower 21 and upper Integer.MAX_VALUE, so sdkInt
        // 30 passes and 19 fails.
        int lower = 0 != (clamp & 1) ? Integer.MIN_VALUE : min;
        int upper = 0 != (clamp & 2) ? Integer.MAX_VALUE : max;
        // Throws NullPointerException for a null deviceInfo; otherwise the instance plays no part,
        // because sdkInt is static.
        deviceInfo.getClass();
        return lower <= sdkInt && upper >= sdkInt;
    }
}
