package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Verifies the user with a one-time code before the call with an agent.
 */
@Keep
public class Captcha extends BaseModule {

    public Captcha() {
        super(Modules.OTP);
    }
}
