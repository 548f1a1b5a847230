/*
 * Screen states for the partner view: loading, error, or content holding the mapped details and
 * whether the terms are shown.
 */
package loyalty.partner.ui

import app.mvi.ViewEvent

sealed class PartnerState : ViewEvent {
    data object Loading : PartnerState()
    data class Content(val partnerDetails: LoyaltyPartnerDetailUI, val showTerms: Boolean) : PartnerState()
    data object Error : PartnerState()
}
