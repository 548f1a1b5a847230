/*
 * Shows a horizontal alert dialog with fixed title and content resources and OK and Cancel
 * buttons. The positive choice runs the callback through ActiveJourneyConfirmAction.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialogs.HorizontalAlertDialog
import app.imageloader.TextWrapper
import com.cydaza.rider.R

class NewActiveJourneyDialogTask(private val activity: AppCompatActivity, private val callback: () -> Unit): Runnable {

    override fun run() {

        val config = HorizontalAlertDialogConfiguration(
            titleText = TextWrapper(R.string.journey_new_active_dialog_title),
            descriptionText = TextWrapper(R.string.journey_new_active_dialog_content),
            acceptButtonText = TextWrapper(R.string.ok),
            cancelButtonText = TextWrapper(R.string.cancel),
            onPositive = ActiveJourneyConfirmAction(callback)
        )

        val dialog = HorizontalAlertDialog.newInstance(config)

        dialog.show(activity.supportFragmentManager, HorizontalAlertDialog::class.java.name)
    }
}
