/*
 * Pairs a discount with its current state for the loyalty list.
 */
package loyalty4

import com.cydaza.rider.domain.discounts.Discount

data class LoyaltyDiscountItem(
    val state: DiscountState,
    val discount: Discount
)
