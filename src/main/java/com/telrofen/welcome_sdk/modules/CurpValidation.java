/*
 * Module for the CURP_VALIDATION step with no settings; its Builder only calls the no-argument
 * constructor and adds nothing.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Validates the user's CURP.
 */
@Keep
public class CurpValidation extends BaseModule {

    public CurpValidation() {
        super(Modules.CURP_VALIDATION);
    }

    @Keep
    public static class Builder {

        public CurpValidation build() {
            return new CurpValidation();
        }
    }
}
