/*
 * Builds and shows the journey-in-progress alert, with a continue button and a destructive cancel
 * button, and turns the user's choice into a Boolean for onResult. showJourneyInProgressDialog
 * posts it to the UI thread once the activity check passes.
 */
package app.journey7

import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialogs.HorizontalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.asResource
import com.cydaza.rider.R

class JourneyInProgressRunnable(
    private val activity: AppCompatActivity,
    private val onResult: (Boolean) -> Unit
) : Runnable {

    /**
     * cancelable is false. onPositive reports true, while onCancel and onNegative both report
     * false, so every path other than accept counts as a refusal. The dialog is shown on the
     * activity's support fragment manager, tagged with the dialog class name.
     */
    override fun run() {
        HorizontalAlertDialog.factory.create(
            HorizontalAlertDialogConfiguration(
                cancelable = false,
                image = R.drawable.il_journey_generic.asResource(),
                titleText = TextWrapper(R.string.journey_in_progress_title),
                descriptionText = TextWrapper(R.string.journey_in_progress_message),
                acceptButtonText = TextWrapper(R.string.journey_in_progress_continue_button),
                cancelButtonText = TextWrapper(R.string.journey_in_progress_cancel_button),
                cancelButtonIsDestructive = true,
                onCancel = InProgressNegativeCallback(onResult),
                onPositive = InProgressPositiveCallback(onResult),
                onNegative = InProgressCloseCallback(onResult),
            )
        ).show(
            activity.supportFragmentManager,
            HorizontalAlertDialog::class.java.name
        )
    }
}
