/*
 * Defines the one-off effects that the journey creation flow sends as UiAction. These are error
 * messages, a dialog to discard reservation changes, a reservation picker and SCA error and
 * timeout dialogs that carry the failed challenge type.
 */
package app.nordavan

import app.journey3.NordaVan
import app.gardafen.AuthChallengeType
import app.mvi.UiAction
import tos.Section
import java.util.Date

sealed class CreateJourneyEffect : UiAction {
    data object ShowAuctionMinPriceChangedError : CreateJourneyEffect()
    data object ShowLocationError : CreateJourneyEffect()
    data object ShowProductNoLongerAvailableError : CreateJourneyEffect()
    data object ShowDiscardReservationChangesDialog : CreateJourneyEffect()
    /**
     * Both date and minMinutesForToday may be null, so the picker must work with neither a preset
     * date nor a minimum time for today.
     */
    data class ShowReservePicker(
        val date: Date?,
        val serviceType: Section,
        val minMinutesForToday: Long?,
    ) : CreateJourneyEffect()
    data class ShowSCAErrorDialog(val nordaVan: NordaVan?, val action: AuthChallengeType): CreateJourneyEffect()
    data class ShowSCATimeoutDialog(val nordaVan: NordaVan?, val action: AuthChallengeType): CreateJourneyEffect()
}
