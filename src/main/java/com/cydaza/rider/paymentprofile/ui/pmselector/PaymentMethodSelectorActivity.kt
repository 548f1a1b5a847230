/*
 * Hosts the payment method selector screen in Compose and builds the Bundle it is launched with.
 * createBundle packs the entrypoint, an optional option to add, a product id and a filter into
 * PaymentMethodSelectorArguments under the "arguments" key. onCreate wires
 * PaymentMethodSelectorPage to the view model, and a successful result from request 1001 is fed
 * back to it as a Result event.
 */
package com.cydaza.rider.paymentprofile.ui.pmselector

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentMethodOptionParcelable
import javax.inject.Inject
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.PaymentMethodOption
import unnamed.PaymentMethodSelectorEvent
import unnamed.PaymentMethodSelectorViewModel
import unnamed.PaymentMethodSelectorViewModelFactory
import payment8.PaymentMethodFilter as PaymentOptionsFilter

internal class PaymentMethodSelectorActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: PaymentMethodSelectorViewModelFactory

    private val paymentMethod: PaymentMethodOption? by lazy { extractPaymentOption(this) }
    private val viewModel: PaymentMethodSelectorViewModel by viewModels { viewModelFactory }

    companion object {

        /**
         * Launch with no preselected option or product and the NONE filter, for callers that need
         * only an entrypoint.
         */
        fun createDefaultBundle(entrypoint: PaymentProfileEntrypoint) = createBundle(
            entrypoint = entrypoint,
            options = null,
            productId = null,
            paymentOptionsFilter = PaymentOptionsFilter.NONE
        )

        fun createBundle(
            entrypoint: PaymentProfileEntrypoint,
            options: PaymentMethodOption?,
            productId: String?,
            paymentOptionsFilter: PaymentOptionsFilter
        ) = bundleOf(
            "arguments" to PaymentMethodSelectorArguments(
                entrypoint = entrypoint,
                paymentOptionToAdd = options?.let {
                    // Copies the seven option fields into the parcelable form so they fit in the
                    // Bundle; a null option stays null and nothing is copied.
                    PaymentMethodOptionParcelable(
                        id = it.id,
                        key = it.key,
                        title = it.title,
                        subtitle = it.subtitle,
                        gatewayType = it.gatewayType,
                        iconUrl = it.iconUrl,
                        alternativeIconUrl = it.alternativeIconUrl
                    )
                },
                productId = productId,
                paymentOptionsFilter = paymentOptionsFilter
            )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        // Runs before setContent, which is where the lateinit viewModelFactory is first read
        // through viewModel.
        RiderApplication.getFromActivity(this).createPresenter(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        setContent {
            DisableRotationDuringTransition()
            PaymentMethodSelectorPage(
                viewModel = viewModel,
                eventHandler = viewModel::dispatch,
                events = viewModel.events
            )
        }
    }

    /**
     * Overrides the deprecated result callback, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super is called first and unconditionally, so the base activity sees every result.
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 1001 with RESULT_OK is forwarded; a cancelled result or any other request
        // code leaves the view model untouched.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            viewModel.dispatch(PaymentMethodSelectorEvent.Result, shouldSetResult = true)
        }
    }

}
