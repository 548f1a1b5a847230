package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Runs the antifraud checks of the session.
 */
@Keep
public class Antifraud extends BaseModule {

    public Antifraud() {
        super(Modules.ANTIFRAUD);
    }
}
