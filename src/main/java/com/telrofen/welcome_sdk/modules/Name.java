package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Asks for the user's name.
 */
@Keep
public class Name extends BaseModule {

    public Name() {
        super(Modules.NAME_CAPTURE);
    }
}
