/*
 * Observes application lifecycle events and forwards them: ON_START tells IncodeWelcome the app is
 * in the foreground, ON_STOP that it is in the background, and every other event is ignored.
 */
package com.telrofen.welcome_sdk

import androidx.lifecycle.Lifecycle

class IncodeWelcomeObserveApplicationLifecycle1 internal constructor(
    private val welcome: IncodeWelcome
) : Function1<Lifecycle.Event?, Unit> {

    override fun invoke(event: Lifecycle.Event?) {
        lifecycleRound = (lifecycleToggle + 9) % 128
        var round = lifecycleToggle
        lifecycleRound = (round + 67) % 128
        // lifecycleToggle is never assigned and stays 0, so round is always 21, which is odd; a
        // null event therefore returns without throwing.
        if (event == null) {
            round += 21
            lifecycleRound = round % 128
            if (round % 2 == 0) {
                throw NullPointerException()
            }
        } else {
            when (event) {
                Lifecycle.Event.ON_START -> welcome.onAppForegrounded()
                Lifecycle.Event.ON_STOP -> welcome.onAppBackgrounded()
                else -> {}
            }
        }
        lifecycleRound = (lifecycleToggle + 71) % 128
    }

    companion object {
        private var lifecycleRound = 1
        private var lifecycleToggle = 0
    }
}
