/*
 * Screen state sent as a view event: loading, error, or content that carries a claim-in-progress
 * flag.
 */
package loyalty2

import app.mvi.ViewEvent

sealed class LoyaltyDiscountViewState : ViewEvent {

    data class Content(
        val data: LoyaltyDiscountDetailUI,
        val isClaiming: Boolean = false
    ) : LoyaltyDiscountViewState()

    data object Loading : LoyaltyDiscountViewState()

    data object Error : LoyaltyDiscountViewState()
}
