package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Finds and reports where the device is.
 */
@Keep
public class Geolocation extends BaseModule {

    public Geolocation() {
        super(Modules.GEOLOCATION);
    }
}
