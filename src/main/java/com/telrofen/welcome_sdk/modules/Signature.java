package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Lets the user sign on the screen.
 */
@Keep
public class Signature extends BaseModule {

    public Signature() {
        super(Modules.SIGNATURE);
    }

    @Keep
    public static class Builder {

        public Signature build() {
            return new Signature();
        }
    }
}
