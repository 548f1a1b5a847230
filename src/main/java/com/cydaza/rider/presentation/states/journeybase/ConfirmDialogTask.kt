/*
 * Shows a non-cancelable horizontal alert dialog with the message and OK and Cancel buttons. OK
 * runs onConfirm through ConfirmPositiveAction, and Cancel runs onCancel through
 * ConfirmNegativeAction.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialogs.HorizontalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.wrapText
import com.cydaza.rider.R

class ConfirmDialogTask(
    private val activity: AppCompatActivity,
    private val message: String,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
): Runnable {

    override fun run() {
        val config = HorizontalAlertDialogConfiguration(
            cancelable = false,
            descriptionText = message.wrapText(),
            acceptButtonText = TextWrapper(R.string.ok),
            cancelButtonText = TextWrapper(R.string.cancel),
            onCancel = onCancel,
            onPositive = ConfirmPositiveAction(onConfirm),
            onNegative = ConfirmNegativeAction(onCancel)
        )

        val dialog = HorizontalAlertDialog.newInstance(config)

        dialog.show(activity.supportFragmentManager, HorizontalAlertDialog::class.java.name)
    }
}
