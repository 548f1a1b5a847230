/*
 * Builds a vertical alert dialog configuration from the captured texts and callbacks, wraps the
 * callbacks in the accept action classes, and shows the dialog through the activity's fragment
 * manager.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import app.dialogs.VerticalAlertDialog
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.imageloader.TextWrapper
import app.imageloader.asUrl
import app.imageloader.wrapText
import com.cydaza.rider.R

class AcceptDialogTask(
    private val activity: AppCompatActivity,
    private val title: String?,
    private val image: String?,
    private val description: String?,
    private val accept: String?,
    private val journeyActivity: JourneyBaseActivity,
    private val cancelText: TextWrapper,
    private val onAccept: () -> Unit,
    private val onCancel: () -> Unit
): Runnable {

    override fun run() {
        var config = VerticalAlertDialogConfiguration(
            image = image?.asUrl(),
            titleText = title?.wrapText(),
            descriptionText = description!!.wrapText(),
            acceptButtonText = accept?.wrapText() ?: journeyActivity.getString(R.string.general_accept).wrapText(),
            cancelButtonText = cancelText,
            cancelButtonIsDestructive = false,
            onAccept = AcceptPositiveAction(onAccept),
            onCancel = AcceptNegativeAction(onCancel)
        )

        val dialog = VerticalAlertDialog.create(config)

        // The dialog class name is used as the fragment tag.
        dialog.show(activity.supportFragmentManager, VerticalAlertDialog::class.java.name)
    }
}
