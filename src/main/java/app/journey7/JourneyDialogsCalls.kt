package app.journey7

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The journey dialogs of JourneyDialogs.kt under the object name their callers use.
 */
object JourneyDialogs {
    fun showPriceAuctionError(fragment: Fragment, onAccepted: () -> Unit) = fragment.showPriceAuctionError(onAccepted)

    fun showVehicleUnavailableError(fragment: Fragment, onAccepted: () -> Unit) = fragment.showVehicleUnavailableError(onAccepted)

    fun showJourneyInProgressDialog(activity: FragmentActivity?, onResult: (Boolean) -> Unit) =
        activity.showJourneyInProgressDialog(onResult)
}
