/*
 * Supplies the loyalty discount list by returning LoyaltyUseCase.getDiscountList directly, with no
 * mapping or error handling.
 */
package app.loyalty4

import loyalty3.LoyaltyUseCase
import loyalty4.LoyaltyDiscountList
import io.reactivex.Single as a0_2

internal class LoyaltyInfoRepositoryImpl(
    private val loyaltyResource: LoyaltyUseCase
) : LoyaltyInfoSource {

    override fun execute(): a0_2<LoyaltyDiscountList> {
        return loyaltyResource.getDiscountList()
    }
}
