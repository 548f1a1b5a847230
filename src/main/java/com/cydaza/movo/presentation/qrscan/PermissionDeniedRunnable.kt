/*
 * When run, shows a confirmation dialog saying a permission is permanently denied, whose action
 * button calls the scan screen's settings opener and whose cancel button calls its cancel handler.
 */
package com.cydaza.movo.presentation.qrscan

import androidx.appcompat.app.AppCompatActivity
import aw.DialogConfig
import com.cydaza.rider.R
import yv.ConfirmationDialog
import z90.TextResource

class PermissionDeniedRunnable(
    private val activity: AppCompatActivity,
    private val qrScanActivity: QrScanActivity
) : Runnable {

    override fun run() {
        // Shown through the separately passed activity's fragment manager, tagged with the
        // dialog's class name.
        ConfirmationDialog.newInstance(
            DialogConfig(
                message = TextResource(R.string.permissions_permanently_denied_message),
                actionButtonText = TextResource(R.string.permissions_permanently_denied_action_button),
                cancelText = TextResource(R.string.payments_remove_payment_method_cancel),
                onActionClick = qrScanActivity::openAppSettings,
                onCancelClick = qrScanActivity::onPermissionDialogCancelled
            )
        ).show(activity.supportFragmentManager, ConfirmationDialog::class.java.name)
    }

}
