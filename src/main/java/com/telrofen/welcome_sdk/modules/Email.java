/*
 * Holds one setting of the EMAIL module: whether the address is confirmed with a one-time code,
 * set through the Builder.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Asks for the e-mail address, optionally verified with a one-time code.
 */
@Keep
public class Email extends BaseModule {
    private final boolean otpVerificationEnabled;

    public Email(boolean otpVerificationEnabled) {
        super(Modules.EMAIL);
        this.otpVerificationEnabled = otpVerificationEnabled;
    }

    public boolean isOtpVerificationEnabled() {
        return otpVerificationEnabled;
    }

    @Keep
    public static class Builder {
        /**
         * Off unless setOtpVerificationEnabled(true) is called, so a default build takes the
         * address without a code.
         */
        private boolean otpVerificationEnabled = false;

        public Builder setOtpVerificationEnabled(boolean otpVerificationEnabled) {
            this.otpVerificationEnabled = otpVerificationEnabled;
            return this;
        }

        public Email build() {
            return new Email(otpVerificationEnabled);
        }
    }
}
