package app.loyalty4

import io.reactivex.Single as a0_2

/**
 * Source for onboarding flag ([ONBOARDING_SHOWN_KEY]).
 */
interface LoyaltyOnboardingFlagSource {
    /**
     * Emits a Boolean derived from the stored onboarding-shown count.
     */
    fun execute(): a0_2<Boolean>
}
