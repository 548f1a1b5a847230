package app.loyalty.partners.state

import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableList

/**
 * What the loyalty partners screen shows: loading, an error, or the partner list.
 */
sealed class LoyaltyPartnersState : ViewEvent {
    data object LoadingState : LoyaltyPartnersState()

    data object ErrorState : LoyaltyPartnersState()

    /**
     * A failed refresh that keeps the list already loaded.
     */
    data class ErrorWithDataState(
        val title: String,
        val partnersSubtitle: String?,
        val partnersList: ImmutableList<LoyaltyPartner>,
    ) : LoyaltyPartnersState()

    data class ContentState(
        val title: String,
        val partnersSubtitle: String?,
        val partnersList: ImmutableList<LoyaltyPartner>,
    ) : LoyaltyPartnersState()
}
