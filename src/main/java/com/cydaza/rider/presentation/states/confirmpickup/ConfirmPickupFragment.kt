/*
 * Shows the pickup-confirmation screen by reusing the map-location fragment with the set-on-map
 * layout, and implements the view callbacks its presenter calls to report errors. The presenter is
 * taken from the injected instance when the fragment attaches. A generic vehicle-type error
 * appears as a short snackbar whose dismissal is reported back to the presenter, and an expired
 * payment method opens a two-button dialog.
 */
package com.cydaza.rider.presentation.states.confirmpickup

import android.content.Context
import androidx.annotation.LayoutRes
import com.cydaza.rider.R
import com.cydaza.rider.extensions.snack
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.states.selectonmap.SelectLocationOnMapFragment
import com.cydaza.rider.presentation.utils.TextWrapper
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_set_on_map.*

class ConfirmPickupFragment : SelectLocationOnMapFragment(), ConfirmPickupView {

    // onAttach replaces whatever this holds with injectedPresenter, so that instance is the one
    // the callbacks below reach.
    @Inject2 override lateinit var presenter: ConfirmPickupPresenter

    @LayoutRes override val layoutRes: Int = R.layout.fragment_set_on_map

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if injectedPresenter returns another type. Presenter callbacks must not
        // run before onAttach, or the lateinit read throws.
        presenter = injectedPresenter as ConfirmPickupPresenter
    }

    override fun showGenericVehicleTypeError() {
        // The snackbar is anchored to setOnMapTitle, so the fragment's view must exist.
        // onDismissed ignores the event code, so the presenter is told whether the bar timed out
        // or was swiped.
        Snackbar
            .make(setOnMapTitle, R.string.error_generic_message, Snackbar.LENGTH_SHORT
            ).addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    presenter.onGenericVehicleTypeErrorDismissed()
                }
            }
            ).snack()
    }

    override fun showPaymentMethodExpiredError(onPositive: () -> Unit) {
        // When the fragment is detached, context is null, no dialog appears and onPositive never
        // runs.
        context?.let{
            // Both buttons dismiss the dialog; only the positive one runs the callback
            MessageDialog(
                context = it,
                title = TextWrapper(R.string.expired_payment_method_alert_title),
                image = R.drawable.il_error_credit_dialog,
                message = TextWrapper(R.string.expired_payment_method_alert_message),
                primaryButton = TextWrapper(R.string.expired_payment_method_alert_button),
                secondaryButton = TextWrapper(R.string.expired_payment_method_alert_cancel_button),
                onPrimaryButtonClicked = { dialog -> dialog.dismiss(); onPositive() },
                onSecondaryButtonClicked = { dialog -> dialog.dismiss() }
            ).show()
        }
    }

}
