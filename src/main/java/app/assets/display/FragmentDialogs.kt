/*
 * Fragment extension helpers that show a VerticalAlertDialog through the hosting activity. Each
 * does nothing unless the fragment's activity is an AppCompatActivity. Dialog creation is nested
 * in whenResumed and then runOnUiThread, so it runs on the main thread. Each dialog is shown with
 * the activity's supportFragmentManager and tagged with the dialog class name. Because the helpers
 * are members of the object, callers must bring them into scope, for example with an import or
 * with(FragmentDialogs).
 */
package app.assets.display

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.asUrl
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed

internal object FragmentDialogs {

    fun Fragment.showPaymentNotSupported() {
        // The payment-method name fills the format arguments of both the title and the
        // description. When the fragment has no context, the method returns before the activity is
        // checked.
        val gpayName = context?.getString(R.string.gpay_name) ?: return
        (activity as? AppCompatActivity)?.run {
            whenResumed {
                runOnUiThread {
                    // All three helpers use the same tag, so a lookup by tag cannot tell these
                    // dialogs apart.
                    VerticalAlertDialog
                        .factory
                        .create(
                            VerticalAlertDialogConfiguration(
                                titleText = TextWrapper(R.string.native_payment_method_not_supported_title to arrayOf(gpayName)),
                                descriptionText = TextWrapper(R.string.native_payment_method_not_supported_description to arrayOf(gpayName)),
                                acceptButtonText = TextWrapper(R.string.cancel)
                            )
                        )
                        .show(supportFragmentManager, VerticalAlertDialog::class.java.name)
                }
            }
        }
    }

    /**
     * This dialog uses fixed resources with no format arguments, so it needs no context lookup.
     */
    fun Fragment.showGenericError() {
        (activity as? AppCompatActivity)?.run {
            whenResumed {
                runOnUiThread {
                    VerticalAlertDialog
                        .factory
                        .create(
                            VerticalAlertDialogConfiguration(
                                titleText = TextWrapper(R.string.signin_generic_error_title),
                                descriptionText = TextWrapper(R.string.error_generic_message_short),
                                acceptButtonText = TextWrapper(R.string.movo_generic_error_booking_action)
                            )
                        )
                        .show(supportFragmentManager, VerticalAlertDialog::class.java.name)
                }
            }
        }
    }

    /**
     * This helper takes ready-made strings instead of resource ids. The image string is turned
     * into a URL with asUrl, and adjustImageViewBounds is set only here.
     */
    fun Fragment.showInfoDialog(
        image: String,
        title: String,
        subtitle: String,
        actionText: String
    ) {
        (activity as? AppCompatActivity)?.run {
            whenResumed {
                runOnUiThread {
                    VerticalAlertDialog
                            .factory
                            .create(
                                    VerticalAlertDialogConfiguration(
                                            image = image.asUrl(),
                                            titleText = TextWrapper(title),
                                            descriptionText = TextWrapper(subtitle),
                                            acceptButtonText = TextWrapper(actionText),
                                            adjustImageViewBounds = true
                                    )
                            )
                            .show(supportFragmentManager, VerticalAlertDialog::class.java.name)
                }
            }
        }
    }
}
