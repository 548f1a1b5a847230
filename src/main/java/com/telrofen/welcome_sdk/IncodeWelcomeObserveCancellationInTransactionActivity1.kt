/*
 * Forwards a cancel from the transition activity to the onboarding listener as onUserCancelled.
 */
package com.telrofen.welcome_sdk

class IncodeWelcomeObserveCancellationInTransactionActivity1 internal constructor(
    private val onboardingListener: IncodeWelcome.OnboardingListener
) : Function1<TransitionActivity.TransitionActivityCancelled, Unit> {

    override fun invoke(cancelled: TransitionActivity.TransitionActivityCancelled) {
        // cancelRound starts at 0 and is always set to (odd + 81) % 128, so it stays even. That
        // keeps notifyRound odd and parity 1, so neither throw fires.
        val round = cancelRound + 103
        cancelToggle = round % 128
        val parity = round % 2
        val notifyRound = cancelRound + 33
        cancelToggle = notifyRound % 128
        if (notifyRound % 2 == 0) {
            onboardingListener.onUserCancelled()
            throw NullPointerException()
        }
        onboardingListener.onUserCancelled()
        cancelRound = (cancelToggle + 81) % 128
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var cancelRound = 0
        private var cancelToggle = 1
    }
}
