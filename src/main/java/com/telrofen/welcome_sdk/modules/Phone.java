/*
 * Holds the PHONE module's settings: whether the number is confirmed with a one-time code, and a
 * default region prefix. Both are set through the Builder.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Asks for the phone number, optionally verified with a one-time code.
 */
@Keep
public class Phone extends BaseModule {
    private final boolean otpVerificationEnabled;
    private final int defaultRegionPrefix;

    public Phone(boolean otpVerificationEnabled, int defaultRegionPrefix) {
        super(Modules.PHONE);
        this.otpVerificationEnabled = otpVerificationEnabled;
        this.defaultRegionPrefix = defaultRegionPrefix;
    }

    public boolean isOtpVerificationEnabled() {
        return otpVerificationEnabled;
    }

    public int getDefaultRegionPrefix() {
        return defaultRegionPrefix;
    }

    @Keep
    public static class Builder {
        /**
         * Off by default, so the number is taken without a code.
         */
        private boolean otpVerificationEnabled = false;
        /**
         * Stays -1 unless setDefaultRegionPrefix is called. Any int passes through build
         * unchanged, so getDefaultRegionPrefix can return -1.
         */
        private int defaultRegionPrefix = -1;

        public Builder setOtpVerificationEnabled(boolean otpVerificationEnabled) {
            this.otpVerificationEnabled = otpVerificationEnabled;
            return this;
        }

        public Builder setDefaultRegionPrefix(int defaultRegionPrefix) {
            this.defaultRegionPrefix = defaultRegionPrefix;
            return this;
        }

        public Phone build() {
            return new Phone(otpVerificationEnabled, defaultRegionPrefix);
        }
    }
}
