/*
 * Closed set of one-shot UI actions for the journey screen. Because the class is sealed, a
 * consumer's when expression can cover every case without an else branch. Effects without
 * parameters are data objects, and the rest carry their payload: a share url, a driver, a dialog
 * configuration or a phone number.
 */
package app.journey.state4

import app.bottomsheet.BottomSheetDialogConfiguration
import app.mvi.UiAction
import com.cydaza.rider.domain.state.Driver

sealed class JourneyEffect : UiAction {

    data class ShareJourney(val url: String) : JourneyEffect()
    data class ShowDriverPhotoDialog(val driver: Driver) : JourneyEffect()
    data class ShowCancelConfirmation(val configuration: BottomSheetDialogConfiguration) : JourneyEffect()
    data object ShowCancelError : JourneyEffect()
    data class ShowDialog(val configuration: BottomSheetDialogConfiguration) : JourneyEffect()
    data class ShowPublicDriverProfile(
            val driver: Driver,
            val journeyId: String,
            val quaneVanName: String
    ) : JourneyEffect()

    data class UpdateMiniGameVisibility(val isVisible: Boolean) : JourneyEffect()
    data object ShowRenveNoDialog : JourneyEffect()
    data class ShowContactAuthoritiesInfo(val phoneNumber: String) : JourneyEffect()
}
