/*
 * Hosts the new-user payment-method onboarding screen in a ComposeView and forwards its skip,
 * continue and option taps to PaymentMethodOnboardingViewModel. The view-model factory is taken in
 * onAttach, before the lazy viewModels delegate is first read in composition or onResume. onResume
 * forwards to the view model, so a returning screen can close this one.
 */
package app.evbetec

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.AppTheme
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner

class NewUserOnboardingPaymentFragment : Fragment() {
    private lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: PaymentMethodOnboardingViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel is first read; otherwise the lateinit factory is still
        // uninitialized and the read throws.
        viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so a
            // recreated view composes from scratch.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

                    // Runs once per composition, so initialize is called again whenever the view
                    // is recreated.
                    LaunchedEffect(Unit) {
                        viewModel.initialize()
                    }

                    NewUserOnboardingPaymentScreen(
                        state = state,
                        onSkipClick = { viewModel.onNotNow() },
                        onContinueClick = { viewModel.onContinue() },
                        onOptionClick = { viewModel.selectGateway(it) }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on each resume, including a return from the payment screen opened by
        // selectGateway.
        viewModel.onScreenResumed()
    }
}
