package talrino

import io.reactivex.Observable as r_2

/**
 * Callers depend on this instead of the clock and string resources.
 */
interface TalriNoSource {

    /** Emits values counting down the remaining seconds of a noisy hint, starting from the provided timestamp in milliseconds */
    fun observeCountdown(receivedAt: Long): r_2<TalriNoInfo>

}
