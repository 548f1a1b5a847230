/*
 * Defines the one-off actions a checkout screen can emit, each a ScreenEffect and so a UiAction:
 * map and route updates, dialogs keyed by an AuthChallengeType, a reservation picker, hints, a
 * tooltip, and error or confirmation dialogs. Effects that carry data are data classes with
 * hand-written equals, hashCode and toString over all their fields, and an is check means only the
 * same subtype with equal fields compares equal.
 */
package checkout2

import app.gardafen.AuthChallengeType
import app.bottomsheet.BottomSheetDialogConfiguration
import app.journey3.NordaVan
import app.mvi.UiAction
import alert.hint.HintType
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.pricing.InfoAlert
import hints.HintAlert
import journey.creation.NordaVanUI
import java.util.Date
import tos.Section

sealed class ScreenEffect : UiAction {

    data class ReplaceRouteMarkers(val nordaVanUI: NordaVanUI) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            // Equality rests only on the NordaVanUI value, so it depends on how that type defines
            // equals.
            return other is ReplaceRouteMarkers && other.nordaVanUI == nordaVanUI
        }

        override fun hashCode(): Int {
            return nordaVanUI.hashCode()
        }

        override fun toString(): String {
            return "ReplaceRouteMarkers(nordaVanUI=$nordaVanUI)"
        }
    }

    /**
     * The route stays an encoded string and is compared as text; nothing is decoded here.
     */
    data class ShowDriverRoute(val encodedRoute: String) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            return other is ShowDriverRoute && other.encodedRoute == encodedRoute
        }

        override fun hashCode(): Int {
            return encodedRoute.hashCode()
        }

        override fun toString(): String {
            return "ShowDriverRoute(encodedRoute=$encodedRoute)"
        }
    }

    data class ShowSCATimeoutDialog(val nordaVan: NordaVan?, val action: AuthChallengeType) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            // Both the nullable nordaVan and the challenge type must match, and two null nordaVan
            // values count as equal.
            return other is ShowSCATimeoutDialog && other.nordaVan == nordaVan && other.action == action
        }

        override fun hashCode(): Int {
            // A null nordaVan adds 0, which leaves the hash equal to action.hashCode().
            return (nordaVan?.hashCode() ?: 0) * 31 + action.hashCode()
        }

        override fun toString(): String {
            return "ShowSCATimeoutDialog(nordaVan=$nordaVan, action=$action)"
        }
    }

    /**
     * Same fields and hash scheme as ShowSCATimeoutDialog, but a distinct type, so a timeout
     * effect and an error effect with equal fields never compare equal.
     */
    data class ShowSCAErrorDialog(val nordaVan: NordaVan?, val action: AuthChallengeType) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            return other is ShowSCAErrorDialog && other.nordaVan == nordaVan && other.action == action
        }

        override fun hashCode(): Int {
            return (nordaVan?.hashCode() ?: 0) * 31 + action.hashCode()
        }

        override fun toString(): String {
            return "ShowSCAErrorDialog(nordaVan=$nordaVan, action=$action)"
        }
    }

    data class ShowReservePicker(val date: Date?, val serviceType: Section, val minMinutesForToday: Long?) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            return other is ShowReservePicker &&
                other.date == date &&
                other.serviceType == serviceType &&
                other.minMinutesForToday == minMinutesForToday
        }

        override fun hashCode(): Int {
            // Folds three fields with factor 31, using 0 for each null; e.g. null date,
            // serviceType hash h and null minMinutesForToday give (0*31+h)*31+0 = 31h.
            return ((date?.hashCode() ?: 0) * 31 + serviceType.hashCode()) * 31 + (minMinutesForToday?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "ShowReservePicker(date=$date, serviceType=$serviceType, minMinutesForToday=$minMinutesForToday)"
        }
    }

    data class ShowHintAlert(val infoAlert: InfoAlert) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            return other is ShowHintAlert && other.infoAlert == infoAlert
        }

        override fun hashCode(): Int {
            return infoAlert.hashCode()
        }

        override fun toString(): String {
            return "ShowHintAlert(infoAlert=$infoAlert)"
        }
    }

    data class ShowDralaFenDialog(val point: Point, val time: Long) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            return other is ShowDralaFenDialog && other.point == point && other.time == time
        }

        override fun hashCode(): Int {
            // Long's hashCode folds its upper and lower 32 bits together before it is added to 31
            // times the point hash.
            return point.hashCode() * 31 + time.hashCode()
        }

        override fun toString(): String {
            return "ShowDralaFenDialog(point=$point, time=$time)"
        }
    }

    data class SetSliderHint(val alertHint: HintAlert?, val hintAlertUIType: HintType) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            return other is SetSliderHint && other.alertHint == alertHint && other.hintAlertUIType == hintAlertUIType
        }

        override fun hashCode(): Int {
            // alertHint may be null while hintAlertUIType is always required; a null alertHint
            // adds 0, leaving the hash equal to the type's hash.
            return (alertHint?.hashCode() ?: 0) * 31 + hintAlertUIType.hashCode()
        }

        override fun toString(): String {
            return "SetSliderHint(alertHint=$alertHint, hintAlertUIType=$hintAlertUIType)"
        }
    }

    /**
     * As data objects, these field-less effects equal only their single instance and print their
     * bare object name.
     */
    data object ShowWorkProfileTooltip : ScreenEffect()

    data object ShowLocationError : ScreenEffect()

    data object ShowAuctionMinPriceChangedError : ScreenEffect()

    data object ShowProductNoLongerAvailableError : ScreenEffect()

    data object ShowLoyaltyDiscountActivationError : ScreenEffect()

    data object ShowActivateAlertWhisperSuccess : ScreenEffect()

    /**
     * Compared and hashed only through the BottomSheetDialogConfiguration, so equality depends on
     * that type's own equals.
     */
    data class ShowActivatePriceDropAlarmDialog(val configuration: BottomSheetDialogConfiguration) : ScreenEffect() {
        override fun equals(other: Any?): Boolean {
            return other is ShowActivatePriceDropAlarmDialog && other.configuration == configuration
        }

        override fun hashCode(): Int {
            return configuration.hashCode()
        }

        override fun toString(): String {
            return "ShowActivatePriceDropAlarmDialog(configuration=$configuration)"
        }
    }

    data object ShowActivateAlertWhisperError : ScreenEffect()

    data object ShowDiscardReservationChangesDialog : ScreenEffect()

    data object ShowCloseDialog : ScreenEffect()
}
