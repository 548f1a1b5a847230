package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Connects the user to a video call with an agent.
 */
@Keep
public class Conference extends BaseModule {

    public Conference() {
        super(Modules.CONFERENCE);
    }

    @Keep
    public static class Builder {

        public Conference build() {
            return new Conference();
        }
    }
}
