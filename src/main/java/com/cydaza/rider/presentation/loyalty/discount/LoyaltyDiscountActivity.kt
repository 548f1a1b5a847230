/*
 * Hosts the loyalty discount activation screen as Compose content inside a view-binding layout.
 * onCreate injects the factory first, so the viewModels delegate can build
 * LoyaltyDiscountViewModel when first read. setupContent then renders LoyaltyDiscountContent from
 * the view model's state and sends clicks back to it. Activation events become success or error
 * snackbars anchored on the compose view.
 */
package com.cydaza.rider.presentation.loyalty.discount

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.databinding.ViewComposeBinding
import eo.DiscountContent
import gq.BaseActivity
import hu.LoyaltyDiscountViewModel
import iu.ActivationEvent
import iu.ActivationState
import `is`.Snackbar
import `is`.SnackbarData
import `is`.SnackbarType
import javax.inject.Inject
import l5.AppTheme
import m40.TextResource
import t4.ViewBindingProperty
import wn.ViewModelFactory

class LoyaltyDiscountActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: LoyaltyDiscountViewModel by viewModels { viewModelFactory }

    private val binding: ViewComposeBinding by ViewBindingProperty(ViewComposeBinding::inflate)

    private fun setupContent() {
        binding.composedView.setContent {

            // Shows a whisper for each activation result emitted by the view model
            viewModel.events.DiscountContent {
                when (it) {
                    ActivationEvent.Success -> showSuccessWhisper()
                    ActivationEvent.Error -> showErrorWhisper()
                }
            }

            // Idle is shown until the state flow emits, and collection pauses while the lifecycle
            // is below STARTED.
            val state = viewModel.state.collectAsStateWithLifecycle(ActivationState.Idle)

            // Back press and the close callback only finish the activity, while the back click
            // goes to the view model instead.
            val finishScreen: () -> Unit = ::finish
            val onCloseClicked: () -> Unit = { viewModel.onCloseClicked() }
            val onActivateClicked: () -> Unit = { viewModel.onActivateClicked() }

            AppTheme(booleanResource(R.bool.dark_theme_enabled)) {
                // Keyed on Unit, so onScreenLoaded runs once when this enters composition, not on
                // each recomposition.
                LaunchedEffect(Unit) {
                    viewModel.onScreenLoaded()
                }
                LoyaltyDiscountContent(
                    onBackClick = onCloseClicked,
                    onBackPressed = finishScreen,
                    onActivateClicked = onActivateClicked,
                    onCloseClicked = finishScreen,
                    state = state.value,
                )
            }
        }
        setContentView(binding.root)
    }

    fun showErrorWhisper() {
        Snackbar.show(
            parent = binding.composedView,
            data = SnackbarData(
                message = TextResource(R.string.loyalty_discount_activation_whisper_error),
                snackbarType = SnackbarType.ERROR,
            )
        )
    }

    fun showSuccessWhisper() {
        Snackbar.show(
            parent = binding.composedView,
            data = SnackbarData(
                message = TextResource(R.string.loyalty_discount_activation_whisper_success),
                snackbarType = SnackbarType.SUCCESS,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and setupContent, so viewModelFactory is set
        // before the view model is created.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }
}
