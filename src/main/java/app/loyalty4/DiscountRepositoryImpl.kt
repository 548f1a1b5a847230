/*
 * Serves a discount by passing the id to LoyaltyUseCase.getLoyaltyRedemption and returning its
 * Single with no mapping or error handling.
 */
package app.loyalty4

import loyalty3.LoyaltyUseCase
import loyalty4.LoyaltyDiscountItem
import io.reactivex.Single as a0_2

class DiscountRepositoryImpl(
    private val loyaltyResource: LoyaltyUseCase
) : DiscountRepository {

    override fun fetchDiscount(discountId: String): a0_2<LoyaltyDiscountItem> {
        return loyaltyResource.getLoyaltyRedemption(discountId)
    }
}
