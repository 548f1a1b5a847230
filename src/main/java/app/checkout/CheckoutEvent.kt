package app.checkout

import app.gardafen.AuthChallengeType
import app.journey3.NordaVan
import tos.Section
import java.util.Date

/**
 * One-off UI actions the checkout V4 view model sends to CheckoutV4Fragment. Object variants
 * carry no data; both SCA dialogs keep the challenge type, and their journey creation may be null.
 */
sealed class CheckoutEvent {
    data object PaymentMethodAdded : CheckoutEvent()
    data object ShowAuctionMinPriceChangedError : CheckoutEvent()
    data object ShowDiscardReservationChangesDialog : CheckoutEvent()
    data object ShowLocationError : CheckoutEvent()
    data object ShowProductNotSelectableWhisper : CheckoutEvent()
    data object ShowProductNoLongerAvailableError : CheckoutEvent()
    data class ShowReservePicker(
        val date: Date?,
        val serviceType: Section,
        val minMinutesForToday: Long?,
    ) : CheckoutEvent()
    data class ShowSCAErrorDialog(val nordaVan: NordaVan?, val action: AuthChallengeType) : CheckoutEvent()
    data class ShowSCATimeoutDialog(val nordaVan: NordaVan?, val action: AuthChallengeType) : CheckoutEvent()
    data class ShowTOSInfo(val remainingTimeMinutes: Int) : CheckoutEvent()
}
