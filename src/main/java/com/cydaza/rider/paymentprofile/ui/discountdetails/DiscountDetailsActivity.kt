/*
 * Builds the launch bundle for a single discount's details screen and, when the activity is
 * created, sets up the edge-to-edge window, calls createPresenter, initializes the view model and
 * sets the Compose content. The order in onCreate matters: createPresenter and super.onCreate run
 * before viewModel is first read, because the viewModels factory lambda reads the lateinit
 * viewModelFactory.
 */
package com.cydaza.rider.paymentprofile.ui.discountdetails

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import javax.inject.Inject
import unnamed.ActivityPropertyDelegate
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.DiscountType
import unnamed.EventBus
import unnamed.ScreenContent
import unnamed.ViewModelFactory

class DiscountDetailsActivity : BaseActivity() {

    companion object {
        fun createArguments(
            discountId: String,
            discountType: DiscountType,
            paymentProfileEntrypoint: PaymentProfileEntrypoint,
        ): Bundle {
            // The discount type is stored as its value rather than the object, while the
            // entrypoint goes in directly; bundleOf throws IllegalArgumentException for any value
            // whose type a Bundle cannot hold.
            return bundleOf(
                "extra_discount_id" to discountId,
                "extra_discount_type" to discountType.value,
                "extra_entrypoint" to paymentProfileEntrypoint,
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val entrypoint: PaymentProfileEntrypoint by ActivityPropertyDelegate(this, 1)
    private val viewModel: DiscountDetailsViewModel by viewModels { viewModelFactory }
    private val eventBus: EventBus = EventBus()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(0, 0))
        RiderApplication.getFromActivity(this).createPresenter(this)
        super.onCreate(savedInstanceState)
        viewModel.initialize()

        setContent {
            ScreenContent()
        }
    }
}
