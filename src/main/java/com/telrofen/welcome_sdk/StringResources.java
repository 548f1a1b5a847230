/*
 * Gives the messages of the library-preparation screen, and its OK button, fixed names that stand
 * for Android string resource ids. The class holds only these constants and cannot be
 * instantiated.
 */
package com.telrofen.welcome_sdk;

import com.cydaza.rider.R;

/** The string resources that the SDK's library-preparation screen names by field. */
public final class StringResources {
    public static final int preparingLibraries = R.string.onboard_sdk_prepare_libs_preparing;
    public static final int errorInsufficientSpace = R.string.onboard_sdk_prepare_libs_error_insufficient_space;
    public static final int errorNetwork = R.string.onboard_sdk_prepare_libs_error_network;
    public static final int errorLoadingLibraries = R.string.onboard_sdk_prepare_libs_error_loading;
    public static final int ok = R.string.onboard_sdk_ok;

    private StringResources() {}
}
