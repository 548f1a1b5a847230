/*
 * Closed set of UI actions that the journey screen can emit, such as dialogs, whispers, sharing,
 * security options and visibility toggles. Because the class is sealed, a when over it can be
 * exhaustive. Object cases carry no data, and data-class cases compare by their fields.
 */
package app.journey5

import app.bottomsheet.BottomSheetDialogConfiguration
import app.mvi.UiAction
import com.cydaza.rider.domain.state.Driver

sealed class JourneyEffect : UiAction {

    data object ShowRenveNoDialog : JourneyEffect()

    data class ShowDriverPhotoDialog(
        val driver: Driver,
    ) : JourneyEffect()

    data class ShowDialog(
        val configuration: BottomSheetDialogConfiguration,
    ) : JourneyEffect()

    data class ShowPublicDriverProfile(
        val driver: Driver,
        val journeyId: String,
        val quaneVanName: String,
    ) : JourneyEffect()

    data class ShowAlsalorWhisper(val message: String) : JourneyEffect()

    data class ShowAuctionWhisper(val message: String) : JourneyEffect()

    data class ShowHotHireDialog(val title: String, val description: String) : JourneyEffect()

    data class ShareJourney(val url: String) : JourneyEffect()

    data object OpenSecurityOptions : JourneyEffect()

    /**
     * Whether the hint that the driver may pick up anywhere near the pickup is shown.
     */
    data class ShowFlexiblePickupHint(val isVisible: Boolean) : JourneyEffect()

    data class UpdateMiniGameVisibility(
        val isVisible: Boolean,
    ) : JourneyEffect()

    /**
     * Equality, hashing and text all depend only on phoneNumber.
     */
    class ShowContactAuthoritiesInfo protected constructor() : JourneyEffect() {
        /**
         * This must be assigned before equals, hashCode or toString runs, because reading it while
         * unset throws UninitializedPropertyAccessException.
         */
        lateinit var phoneNumber: String

        /**
         * This mirrors data-class equality for the single field: two instances are equal when
         * their phone numbers match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowContactAuthoritiesInfo) return false
            return phoneNumber == other.phoneNumber
        }

        override fun hashCode(): Int = phoneNumber.hashCode()

        override fun toString(): String = "ShowContactAuthoritiesInfo(phoneNumber=$phoneNumber)"
    }

    data class ShowCancelConfirmation(
        val configuration: BottomSheetDialogConfiguration,
    ) : JourneyEffect()

    data object ShowCancelError : JourneyEffect()
}
