package com.telrofen.welcome_sdk;

/**
 * The root checks of the device, which the SDK reaches through its reflection table.
 */
public final class RootChecker {

    private RootChecker() {
    }

    /** Receives the result of a root check: two values that differ when the device is rooted. */
    public interface RootDetectionListener extends com.telrofen.welcome_sdk.RootDetectionListener {
    }
}
