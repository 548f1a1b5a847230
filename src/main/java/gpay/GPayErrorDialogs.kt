/*
 * Two extension functions on a nullable FragmentActivity show the payment-method alert dialogs: a
 * one-button error notice, and a not-supported prompt whose accept and cancel buttons run the
 * caller's actions. Both follow the same path. Nothing happens when the receiver is null or is not
 * an AppCompatActivity. Otherwise the payment name string is resolved at once, and the dialog is
 * built inside the block handed to whenResumed, then shown on the UI thread. The dialog is added
 * through the support fragment manager and tagged with the VerticalAlertDialog class name.
 */
package gpay

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.asResource
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed

/**
 * Shows the error dialog, which has no title and no cancel button; the only button just dismisses
 * it.
 */
fun FragmentActivity?.showErrorDialog() {
    this@showErrorDialog?.apply {
        val gpayName = getString(R.string.gpay_name)
        // return@apply leaves only the apply block, so a FragmentActivity that is not an
        // AppCompatActivity silently gets no dialog and no error.
        val vanillaActivity = (this@apply as? AppCompatActivity) ?: return@apply
        vanillaActivity.whenResumed {
            // Activity.runOnUiThread runs the block immediately when already on the main thread
            // and posts it otherwise, so the fragment transaction always happens on the main
            // thread.
            runOnUiThread {
                // The description string takes two format arguments, and both are filled with the
                // same payment name.
                VerticalAlertDialog.factory.create(
                    VerticalAlertDialogConfiguration(
                        image = R.drawable.il_error_credit_dialog.asResource(),
                        descriptionText = TextWrapper(
                            R.string.native_payment_method_error_description to arrayOf(
                                gpayName, gpayName
                            )
                        ),
                        acceptButtonText = TextWrapper(R.string.native_payment_method_error_ok)
                    )
                ).show(
                    vanillaActivity.supportFragmentManager,
                    VerticalAlertDialog::class.java.name
                )
            }
        }
    }
}

/**
 * Accept runs positiveAction and cancel runs negativeAction. These lambdas are passed straight
 * into the dialog configuration, so they fire from the dialog's buttons, not from this function.
 */
fun FragmentActivity?.showNotSupportedDialog(
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    this@showNotSupportedDialog?.apply {
        // The name is read before the cast and the resume wait; it fills the single format
        // argument of the title.
        val gpayName = getString(R.string.gpay_name)
        val vanillaActivity = (this@apply as? AppCompatActivity) ?: return@apply
        vanillaActivity.whenResumed {
            runOnUiThread {
                VerticalAlertDialog.factory.create(
                    VerticalAlertDialogConfiguration(
                        titleText = TextWrapper(
                            R.string.native_payment_method_not_supported_title to arrayOf(
                                gpayName
                            )
                        ),
                        descriptionText = TextWrapper(R.string.native_payment_method_not_supported_description),
                        acceptButtonText = TextWrapper(R.string.native_payment_method_not_supported_payments_action),
                        cancelButtonText = TextWrapper(R.string.gpay_not_supported_category_action),
                        onAccept = positiveAction,
                        onCancel = negativeAction
                    )
                ).show(
                    vanillaActivity.supportFragmentManager,
                    VerticalAlertDialog::class.java.name
                )
            }
        }
    }
}
