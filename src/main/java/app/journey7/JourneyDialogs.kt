/*
 * Extension functions that show the journey dialogs from a fragment or an activity. Each one casts
 * its host to AppCompatActivity and passes a block to whenResumed. That block posts the matching
 * dialog Runnable with runOnUiThread, and the Runnable builds and shows the dialog. When the host
 * is null or is not an AppCompatActivity, nothing is shown and the callback is never called.
 */
package app.journey7

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cydaza.rider.presentation.utils.whenResumed

fun Fragment.showPriceAuctionError(onAccepted: () -> Unit) {
    (activity as? AppCompatActivity)?.let { compatActivity ->
        compatActivity.whenResumed {
            compatActivity.runOnUiThread(
                PriceAuctionErrorRunnable(compatActivity, this, onAccepted)
            )
        }
    }
}

fun FragmentActivity?.showJourneyInProgressDialog(onResult: (Boolean) -> Unit) {
    (this as? AppCompatActivity)?.let { compatActivity ->
        compatActivity.whenResumed {
            compatActivity.runOnUiThread(
                JourneyInProgressRunnable(compatActivity, onResult)
            )
        }
    }
}

fun Fragment.showVehicleUnavailableError(onAccepted: () -> Unit) {
    (activity as? AppCompatActivity)?.let { compatActivity ->
        compatActivity.whenResumed {
            compatActivity.runOnUiThread(
                VehicleUnavailableRunnable(compatActivity, this, onAccepted)
            )
        }
    }
}
