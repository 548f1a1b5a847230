package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Shows the results of the onboarding.
 */
@Keep
public class Results extends BaseModule {

    public Results() {
        super(Modules.SHOW_RESULTS);
    }
}
