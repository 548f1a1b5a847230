/*
 * Shows the details of one payment method in Compose: the PaymentMethod is read from the launching
 * Intent, wrapped in ClientPaymentMethod and passed, with the view model's dispatch and events, to
 * PaymentMethodDetailsPage. The view model comes from an injected factory that must be set before
 * composition first reads viewModel.
 */
package com.cydaza.rider.paymentprofile.ui.pmdetails

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.payment.list.PaymentMethod
import javax.inject.Inject
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.ErrorReporter
import unnamed.PaymentMethodDetailsCallbacks
import unnamed.PaymentMethodDetailsViewModelFactory

internal class PaymentMethodDetailsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: PaymentMethodDetailsViewModelFactory

    /**
     * Read lazily during composition; it is null when the intent or the extra is missing or holds
     * another type.
     */
    private val paymentMethod: PaymentMethod? by lazy { extractPaymentMethod(this) }
    private val viewModel: PaymentMethodDetailsViewModel by viewModels { viewModelFactory }

    private val callbacks = PaymentMethodDetailsCallbacks()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        // Runs before setContent, which is where the lateinit viewModelFactory is first read
        // through viewModel.
        RiderApplication.getFromActivity(this).createPresenter(this)
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        setContent {
            PaymentMethodDetailsPage(
                paymentMethod = paymentMethod?.let { ClientPaymentMethod(it) },
                eventHandler = viewModel::dispatch,
                events = viewModel.events,
                callbacks = callbacks
            )
        }
    }

    companion object {
        private fun extractPaymentMethod(activity: PaymentMethodDetailsActivity): PaymentMethod? {
            return activity.intent?.let { intent ->
                if (Build.VERSION.SDK_INT >= 33) {
                    // The typed lookup exists only from API 33. Below that, the untyped call plus
                    // the safe cast yields null, not an exception, when the value has another
                    // type.
                    intent.getSerializableExtra("extra_payment_method", PaymentMethod::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("extra_payment_method") as? PaymentMethod
                }
            }
                ?: run {
                    // Reached for a null intent or a missing extra; it reports the problem and
                    // returns null instead of throwing.
                    ErrorReporter.report("PaymentMethod is required to start PaymentMethodDetailsActivity")
                    null
                }
        }
    }
}
