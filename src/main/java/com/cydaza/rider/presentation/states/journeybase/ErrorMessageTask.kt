/*
 * Shows a non-cancelable horizontal alert dialog that displays the given error message, with a
 * single OK button and no callbacks.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialogs.HorizontalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.wrapText
import com.cydaza.rider.R

class ErrorMessageTask(
    private val activity: AppCompatActivity,
    private val message: String?
): Runnable {

    override fun run() {
        // A null message falls back to the journey_creation_error_unknown string resource, so the
        // dialog is still shown when no message was given.
        val messageText = message?.wrapText() ?: TextWrapper(R.string.journey_creation_error_unknown)

        val config = HorizontalAlertDialogConfiguration(
            cancelable = false,
            descriptionText = messageText,
            acceptButtonText = TextWrapper(R.string.ok)
        )

        val dialog = HorizontalAlertDialog.newInstance(config)

        dialog.show(activity.supportFragmentManager, HorizontalAlertDialog::class.java.name)
    }
}
