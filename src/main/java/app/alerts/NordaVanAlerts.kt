/*
 * Shows PSD2 journey error dialogs from a Fragment and records the retry tap on an authentication
 * error. Each dialog function casts the host activity to AppCompatActivity and waits until it is
 * resumed. On the UI thread it then builds a VerticalAlertDialog whose accept button calls the
 * given callback, and shows it in the activity's supportFragmentManager with the dialog class name
 * as the tag. If the fragment has no activity, or the activity is not an AppCompatActivity, no
 * dialog appears and the callback is never called.
 */
package app.alerts

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.gardafen.AuthChallengeType
import analytics2.AnalyticsTracker
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.journey3.NordaVan
import app.journey9.JourneyAuthenticationEvent
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed

fun Fragment.showPsd2CreationError(callback: () -> Unit) {
    (activity as? AppCompatActivity)?.let { activity ->
        activity.whenResumed {
            // runOnUiThread runs the block at once when already on the main thread and posts it
            // otherwise, so building the dialog and the fragment transaction both happen on the
            // main thread.
            activity.runOnUiThread {
                VerticalAlertDialog.factory.create(
                    VerticalAlertDialogConfiguration(
                        image = R.drawable.ic_psd2_error.asResource(),
                        titleText = TextWrapper(R.string.psd2_journey_creation_error_alert_title),
                        descriptionText = TextWrapper(R.string.psd2_journey_creation_error_alert_subtitle),
                        acceptButtonText = TextWrapper(R.string.psd2_journey_creation_error_button),
                        onAccept = callback
                    )
                )
                    .show(activity.supportFragmentManager, VerticalAlertDialog::class.java.name)
            }
        }
    }
}

/**
 * Same flow as showPsd2CreationError; only the image, title and subtitle differ, while the button
 * text is shared.
 */
fun Fragment.showPsd2TimeoutError(callback: () -> Unit) {
    (activity as? AppCompatActivity)?.let { activity ->
        activity.whenResumed {
            activity.runOnUiThread {
                VerticalAlertDialog.factory.create(
                    VerticalAlertDialogConfiguration(
                        image = R.drawable.ic_psd2_error_timeout_dialog.asResource(),
                        titleText = TextWrapper(R.string.psd2_journey_creation_timeout_error_alert_title),
                        descriptionText = TextWrapper(R.string.psd2_journey_creation_timeout_error_alert_subtitle),
                        acceptButtonText = TextWrapper(R.string.psd2_journey_creation_error_button),
                        onAccept = callback
                    )
                )
                    .show(activity.supportFragmentManager, VerticalAlertDialog::class.java.name)
            }
        }
    }
}

/**
 * A null nordaVan or journeyId is tracked as an empty id, not skipped. The button is always
 * ORDER_ANOTHER_JOURNEY.
 */
fun AnalyticsTracker.setupAuthenticationAnalyticsRetryEvent(
    nordaVan: NordaVan?,
    action: AuthChallengeType
) {
    track(
        JourneyAuthenticationEvent.AuthenticationErrorTapEvent(
            nordaVan?.journeyId.orEmpty(),
            action,
            JourneyAuthenticationEvent.AuthenticationErrorTapEvent.ButtonTapped.ORDER_ANOTHER_JOURNEY
        )
    )
}

/**
 * Tracks exactly the same event as setupAuthenticationAnalyticsRetryEvent, so callers get
 * identical results from either function.
 */
fun AnalyticsTracker.setupAuthenticationAnalyticsRetryEventV2(
    nordaVan: NordaVan?,
    action: AuthChallengeType
) {
    track(
        JourneyAuthenticationEvent.AuthenticationErrorTapEvent(
            nordaVan?.journeyId.orEmpty(),
            action,
            JourneyAuthenticationEvent.AuthenticationErrorTapEvent.ButtonTapped.ORDER_ANOTHER_JOURNEY
        )
    )
}
