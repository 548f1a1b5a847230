/*
 * Shows the add-discount-code screen in Compose with an edge-to-edge layout and transparent system
 * bars. The back callback finishes the activity, and the view model comes from an injected
 * factory.
 */
package com.cydaza.rider.paymentprofile.ui.adddiscountcode

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import javax.inject.Inject
import unnamed.AddDiscountCodeViewModel
import app.ui.base.BaseActivity2 as BaseActivity
import app.viewmodel.RiderViewModelFactory as MyPlaceDetailFactory

class AddDiscountCodeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MyPlaceDetailFactory

    /**
     * The defaults given here are no initial code, auto-claim off and no entry point.
     */
    private val initialCode: String? by bigIntentExtra(extraDiscountInitialCode, defaultValue = null)
    private val autoClaim: Boolean by bigIntentExtra(extraDiscountAutoClaim, defaultValue = false)
    private val entrypoint: PaymentProfileEntrypoint? by bigIntentExtra(extraEntrypoint, defaultValue = null)

    private val viewModel: AddDiscountCodeViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The light style keeps dark status bar icons, and both scrims are transparent so content
        // shows behind the bar in either theme.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT
            )
        )
        // Runs before super.onCreate and setContent; the lateinit factory must be set before the
        // composition first reads viewModel.
        RiderApplication.getFromActivity(this).createPresenter(this)
        super.onCreate(savedInstanceState)
        setContent {
            AddDiscountCodeScreen(
                viewModel = viewModel,
                onBackPressed = { finish() }
            )
        }
    }

    companion object
}
