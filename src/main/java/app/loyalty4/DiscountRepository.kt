package app.loyalty4

import loyalty4.LoyaltyDiscountItem
import io.reactivex.Single as a0_2

/**
 * Contract for getting information about a discount ([LoyaltyDiscountItem]).
 */
fun interface DiscountRepository {

    /**
     * @param discountId a unique identification of the particular discount.
     * @return a single emitting the [LoyaltyDiscountItem] that contains the discount information.
     */
    fun fetchDiscount(discountId: String): a0_2<LoyaltyDiscountItem>
}
