/*
 * Represents the discount screen as loading, content or error, and each state is also a ViewEvent.
 */
package loyaltydiscount

import kotlinx.collections.immutable.ImmutableList
import app.mvi.ViewEvent

sealed class LoyaltyDiscountState : ViewEvent {

    data object Loading : LoyaltyDiscountState()

    /**
     * ImmutableList means the discounts cannot be changed through this state after it is built.
     */
    data class Content(
        val title: String,
        val discounts: ImmutableList<LoyaltyDiscountItemUI>
    ) : LoyaltyDiscountState()

    data object Error : LoyaltyDiscountState()
}
