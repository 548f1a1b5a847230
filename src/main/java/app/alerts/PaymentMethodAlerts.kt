/*
 * Shows payment-method error dialogs from a FragmentActivity that may be null. A null receiver, or
 * one that is not an AppCompatActivity, shows nothing. Otherwise the dialog is built once the
 * activity is resumed, on the UI thread, and shown with the dialog class name as its fragment tag.
 * Each dialog sets accept and cancel button texts, but only the accept action is wired, to
 * onPositive.
 */
package app.alerts

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.asResource
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed

fun FragmentActivity?.showExpiredPaymentAlert(onPositive: () -> Unit) {
    (this as? AppCompatActivity)?.let { activity ->
        activity.whenResumed {
            activity.runOnUiThread {
                // onPositive is called through a wrapping lambda from the accept button; no cancel
                // handler is set here.
                VerticalAlertDialog.factory.create(
                    VerticalAlertDialogConfiguration(
                        image = R.drawable.il_error_credit_dialog.asResource(),
                        titleText = TextWrapper(R.string.expired_payment_method_alert_title),
                        descriptionText = TextWrapper(R.string.expired_payment_method_alert_message),
                        acceptButtonText = TextWrapper(R.string.expired_payment_method_alert_button),
                        cancelButtonText = TextWrapper(R.string.expired_payment_method_alert_cancel_button),
                        onAccept = { onPositive.invoke() }
                    )
                ).show(activity.supportFragmentManager, VerticalAlertDialog::class.java.name)
            }
        }
    }
}

/**
 * Identical to showExpiredPaymentAlert except for the description text, so the title and both
 * buttons still use the expired-payment strings.
 */
fun FragmentActivity?.showUnsupportedPaymentAlert(onPositive: () -> Unit) {
    (this as? AppCompatActivity)?.let { activity ->
        activity.whenResumed {
            activity.runOnUiThread {
                VerticalAlertDialog.factory.create(
                    VerticalAlertDialogConfiguration(
                        image = R.drawable.il_error_credit_dialog.asResource(),
                        titleText = TextWrapper(R.string.expired_payment_method_alert_title),
                        descriptionText = TextWrapper(R.string.unsupported_payment_method_alert_message),
                        acceptButtonText = TextWrapper(R.string.expired_payment_method_alert_button),
                        cancelButtonText = TextWrapper(R.string.expired_payment_method_alert_cancel_button),
                        onAccept = { onPositive.invoke() }
                    )
                ).show(activity.supportFragmentManager, VerticalAlertDialog::class.java.name)
            }
        }
    }
}
