package app.loyalty4

import loyalty4.LoyaltyAction
import io.reactivex.Single as a0_2

/**
 * Defines the target to navigate to from Allies.
 */
fun interface AlliancesNavigationSource {

    /**
     * Outcomes include Loyalty, a WebLink to a URL, or None.
     */
    fun execute(): a0_2<LoyaltyAction>
}
