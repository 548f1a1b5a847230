/*
 * Turns the SDK off when invoked with a Flag. It first prepares and initializes the SDK lifecycle
 * and starts foreground and background observation. Only then does it set the registry to
 * Flag.Disabled, and only for an active flag that is not already disabled. Failures are logged
 * when logging is on and reported, never rethrown.
 */
package com.alvotia.internal

import android.app.Application
import android.util.Log

internal class SdkDisabler(private val application: Application) : (Flag) -> Unit {

    override fun invoke(state: Flag) {
        disable(state)
    }

    fun disable(desiredState: Flag) {
        try {
            // Setup runs even when no state change follows.
            SdkLifecycle.prepare()
            SdkLifecycle.ensureInitialized(application.applicationContext)

            ForegroundTracker.observeForegroundBackground(application)

            if (desiredState.isActive() && !desiredState.isDisabled()) {
                SdkRegistry.setState(Flag.Disabled)
                if (IgLog.isEnabled()) {
                    Log.i("Alvotia", "Alvotia SDK 7.2.2 disabled")
                }
            }
        } catch (t: Throwable) {
            val ex = InternalException(t)
            if (IgLog.isEnabled()) {
                Log.e("Alvotia", "Error disabling the Alvotia SDK! ${ex.message}")
            }
            SdkLifecycle.reportError(t)
        }
    }
}
