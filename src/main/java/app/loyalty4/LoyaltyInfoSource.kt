package app.loyalty4

import loyalty4.LoyaltyDiscountList
import io.reactivex.Single as a0_2

/**
 * Source of information containing the main data of Loyalty feature ([LoyaltyDiscountList]).
 */
fun interface LoyaltyInfoSource {

    /**
     * @return a single emitting the [LoyaltyDiscountList] that contains the Loyalty information.
     */
    fun execute(): a0_2<LoyaltyDiscountList>
}
