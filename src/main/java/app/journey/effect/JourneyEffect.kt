package app.journey.effect

import app.bottomsheet.BottomSheetDialogConfiguration
import app.mvi.UiAction
import com.cydaza.rider.domain.state.Driver

/**
 * Effects for the journey screen. ShowRenveNoDialog carries no data, so one shared object serves
 * every emission.
 */
sealed class JourneyEffect : UiAction {
    data class ShowPublicDriverProfile(val driver: Driver, val journeyId: String, val quaneVanName: String) : JourneyEffect()
    data object ShowRenveNoDialog : JourneyEffect()
    data class ShowContactAuthoritiesInfo(val phoneNumber: String) : JourneyEffect()
    data class ShareJourney(val url: String) : JourneyEffect()
    data class ShowPriceInfoDialog(val configuration: BottomSheetDialogConfiguration) : JourneyEffect()
    data class ShowDriverPhotoDialog(val driver: Driver) : JourneyEffect()
}
