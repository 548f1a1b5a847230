/*
 * Hosts a Compose recharge confirmation screen in a fragment, with state read from a view model
 * whose factory is looked up on attach. The view model's state flow drives the screen, each screen
 * callback calls one view model method, and error events from the view model show a generic error
 * snackbar. onAttach must run before the view model is first read, because the factory producer
 * reads a lateinit field. The lifecycle observer is obtained on attach and cleared on detach.
 */
package app.analytics.auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lifecycle.FragmentObserver
import observers.ObserverComponent
import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import app.wallet.ui.ResultStatus
import app.wallet.ui.SnackbarController
import com.cydaza.rider.R
import kotlinx.coroutines.launch
import theme3.AppTheme

class RechargeConfirmationFragment : Fragment() {

    /**
     * Reading this before onAttach throws, so nothing may touch viewModel earlier than that.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    // Added to the fragment lifecycle in onCreate and removed again in onDestroy
    private var lifecycleObserver: FragmentObserver? = null

    /**
     * The factory producer runs lazily on first access, which is inside setContent and therefore
     * after onAttach has set the factory.
     */
    private val viewModel: RechargeConfirmationViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
        lifecycleObserver = ObserverComponent.from(this).fragmentObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObserver?.let { lifecycle.addObserver(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when the fragment is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collection pauses whenever the lifecycle drops below STARTED, and the latest value
            // is picked up again on resume.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            val snackbarHostState = remember { SnackbarHostState() }
            val snackbarController = remember { SnackbarController() }
            // The controller is remembered, but its host state and scope are reassigned on every
            // recomposition to keep them pointing at this composition's instances.
            snackbarController.snackbarHostState = snackbarHostState
            val fragmentScope = rememberCoroutineScope()
            snackbarController.coroutineScope = fragmentScope
            val currentCoroutineScope = rememberCoroutineScope()

            viewModel.eventFlow.collectEvents { event ->
                when (event) {
                    is AuthenticationEffect.ShowErrorToast -> {
                        currentCoroutineScope.launch {
                            snackbarController.showSnackbar(
                                state = ResultStatus.ERROR,
                                message = resources.getString(R.string.error_generic_message_short)
                            )
                        }
                    }
                }
            }
            AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // The Unit key makes the load run once each time this content enters composition,
                // not on recomposition, so a recreated view loads again.
                LaunchedEffect(Unit) { viewModel.loadConfirmationState() }
                RechargeConfirmationScreen(
                    state = state,
                    whisperDelegate = snackbarController,
                    onContinueClicked = { viewModel.confirmRecharge(it) },
                    onBackClicked = { viewModel.navigateBack() },
                    onOtherPaymentMethodClicked = { viewModel.onCloseRequested() },
                    onRetryClicked = { viewModel.resetLoadingState() },
                    onTosClicked = { viewModel.openTermsOfService(it) }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference lets the next onAttach fetch a fresh observer for the new
        // context.
        lifecycleObserver = null
    }
}
