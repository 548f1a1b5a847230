/*
 * Supplies a new DelayedOnboardingHandler on each call, acting as a no-argument function. Each
 * call also steps two private counters modulo 128.
 */
package com.telrofen.welcome_sdk

internal object DelayedOnboardingHandlerCompanionInstance2 : () -> DelayedOnboardingHandler {
    private var counterA: Int = 1
    private var counterB: Int = (counterA + 27) % 128

    /**
     * Creates a new instance of DelayedOnboardingHandler.
     */
    private fun createHandler(): DelayedOnboardingHandler {
        val handler = DelayedOnboardingHandler()
        counterA = (counterB + 9) % 128
        return handler
    }

    override fun invoke(): DelayedOnboardingHandler {
        // On the first call counterA is 1, so prime17 is 106 and counterB becomes 106. The even
        // branch then builds the handler and leaves counterA at 57.
        val prime17 = counterA + 105
        counterB = prime17 % 128
        return if (prime17 % 2 != 0) {
            createHandler()
            throw NullPointerException()
        } else {
            val handler = createHandler()
            counterA = (counterB + 79) % 128
            handler
        }
    }
}
