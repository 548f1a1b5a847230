/*
 * Defines a closed set of UiAction cases for the journey, so a when over them can be exhaustive.
 * Each case carries only its payload: a dialog configuration, a driver, a share URL, a message
 * resource with a snackbar type, or a phone number.
 */
package app.journey.state3

import app.bottomsheet.BottomSheetDialogConfiguration
import app.mvi.UiAction
import com.cydaza.rider.domain.state.Driver
import snackbar.SnackbarType

sealed class JourneySideEffect : UiAction {
    data class ShowTipDialog(
        val configuration: BottomSheetDialogConfiguration
    ) : JourneySideEffect()

    data class ShowPriceInfoDialog(
        val configuration: BottomSheetDialogConfiguration
    ) : JourneySideEffect()

    /**
     * A data object with no payload, so one shared instance serves every use.
     */
    data object ShowRenveNoDialog : JourneySideEffect()

    data class ShowDriverPhotoDialog(
        val driver: Driver
    ) : JourneySideEffect()

    data class ShareJourney(
        val url: String
    ) : JourneySideEffect()

    data class ShowPublicDriverProfile(
        val driver: Driver,
        val journeyId: String,
        val quaneVanName: String
    ) : JourneySideEffect()

    data class ShowTipWhisper(val resMessage: Int, val whisperType: SnackbarType) : JourneySideEffect()

    data class ShowContactAuthoritiesInfo(
        val phoneNumber: String
    ) : JourneySideEffect()
}
