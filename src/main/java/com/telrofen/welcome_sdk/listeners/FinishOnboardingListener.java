/*
 * Signals that onboarding finished, alongside BaseListener's error and cancel callbacks.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

@Keep
public interface FinishOnboardingListener extends BaseListener {

    void onOnboardingFinished();
}
