package app.loyalty4

import io.reactivex.Single as a0_2

/**
 * Tells if Loyalty is available or not.
 */
fun interface IsLoyaltyAvailable {
    /**
     * Emits whether loyalty is available; implementations decide the conditions.
     */
    fun execute(): a0_2<Boolean>
}
