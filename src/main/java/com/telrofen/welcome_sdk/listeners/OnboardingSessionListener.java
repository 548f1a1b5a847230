package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * Both identifiers are nullable, so implementations must check them. The third argument is
 * deprecated and has no documented meaning.
 */
@Keep
public interface OnboardingSessionListener extends BaseListener {

    /**
     * Is called after onboarding session was created successfully.
     *
     * @param randomUUID A unique identifier for onboarding process
     * @param gmtCreatedDate Date and time of creation
     */
    void onOnboardingSessionCreated(
            @Nullable String randomUUID,
            @Nullable String gmtCreatedDate,
            @Deprecated String deprecated
    );
}
