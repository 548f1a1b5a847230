/*
 * Hosts a Compose screen for choosing a wallet recharge option and a payment method inside a
 * Fragment. The view-model factory is fetched in onAttach, and the ComposeView built in
 * onCreateView renders a root that sets up the theme and a modal bottom sheet, then content that
 * reads the view model's state and one-off events. Show and hide events drive the bottom sheet,
 * each ON_RESUME calls onScreenStarted, and user actions on the screen are forwarded to view model
 * methods.
 */
package ixdenia.rechargeoptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme3.AppTheme

class RechargeOptionsFragment : Fragment() {

    /**
     * Must be assigned before viewModel is first read; onAttach runs before onCreateView, so
     * composition always sees it set.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The factoryProducer lambda runs only on first access of viewModel, which happens during
     * composition.
     */
    private val viewModel: WalletRechargeViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle owner, so it is disposed when the
            // fragment's view is destroyed rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RechargeOptionsRoot(composeView = this, riderFragment = this@RechargeOptionsFragment)
            }
        }

    companion object {
        /**
         * Builds the sheet state and theme once at the root so the content below shares a single
         * sheet instance.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        private fun RechargeOptionsRoot(composeView: ComposeView, riderFragment: RechargeOptionsFragment) {
            // Coroutines launched from event handling are cancelled when this root leaves
            // composition.
            val coroutineScope = rememberCoroutineScope()

            // skipHalfExpanded together with the confirmValueChange check leaves only Hidden and
            // Expanded as reachable values.
            val modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                // The sheet is never allowed to rest half expanded
                confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
                skipHalfExpanded = true,
            )

            // Dark mode comes from a boolean resource, so it follows resource qualifiers rather
            // than a runtime setting.
            AppTheme(
                darkTheme = composeView.resources.getBoolean(R.bool.dark_theme_enabled),
            ) {
                RechargeOptionsContent(
                    riderFragment = riderFragment,
                    coroutineScope = coroutineScope,
                    modalBottomSheetState = modalBottomSheetState,
                )
            }
        }

        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        private fun RechargeOptionsContent(
            riderFragment: RechargeOptionsFragment,
            coroutineScope: CoroutineScope,
            modalBottomSheetState: ModalBottomSheetState,
        ) {
            // Collection pauses while the lifecycle is below STARTED, and each new state value
            // recomposes this content.
            val walletRechargeViewModelUiState by riderFragment.viewModel.stateFlow.collectAsStateWithLifecycle()

            // show() and hide() are suspend functions, so each is launched in the remembered scope
            // instead of being called inline.
            riderFragment.viewModel.eventFlow.collectEvents {
                when (it) {
                    is PaymentMethodListAction.ShowPaymentMethodList -> {
                        coroutineScope.launch {
                            modalBottomSheetState.show()
                        }
                    }

                    is PaymentMethodListAction.HidePaymentMethodList -> {
                        coroutineScope.launch {
                            modalBottomSheetState.hide()
                        }
                    }
                }
            }

            // rememberLifecycleEvent is a fragment member, so it is reached through riderFragment
            // from the companion.
            val lifecycleEvent = riderFragment.rememberLifecycleEvent()

            // The effect restarts whenever the event value changes; because a pause changes the
            // value, every return to the foreground triggers onScreenStarted again.
            LaunchedEffect(lifecycleEvent) {
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    riderFragment.viewModel.onScreenStarted()
                }
            }

            // onContinueClicked reads tosUrl and gPayGatewayConfig from the state value of the
            // latest recomposition.
            RechargeOptionsScreen(
                rechargeOptionsState = walletRechargeViewModelUiState,
                paymentMethodBottomSheetState = modalBottomSheetState,
                onContinueClicked = {
                    riderFragment.viewModel.onRechargeContinue(
                        it,
                        walletRechargeViewModelUiState.tosUrl,
                        walletRechargeViewModelUiState.gPayGatewayConfig,
                    )
                },
                onBackClicked = riderFragment.viewModel::onBack,
                onInfoClicked = riderFragment.viewModel::onClose,
                onSelectedPaymentMethodClicked = riderFragment.viewModel::trackRechargeContinue,
                onRechargeOptionClicked = riderFragment.viewModel::onRechargeOptionSelected,
                onPaymentMethodClicked = riderFragment.viewModel::onPaymentMethodSelected,
                onAddPaymentMethodClicked = riderFragment.viewModel::openPaymentMethods,
            )
        }
    }

    @Composable
    private fun rememberLifecycleEvent(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current): Lifecycle.Event {
        // Holds ON_ANY until the observer reports a first event, and keeps its value across
        // recompositions.
        var state by remember {
            mutableStateOf(Lifecycle.Event.ON_ANY)
        }
        // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                state = event
            }
            // Adding an observer replays events up to the owner's current state, so an already
            // resumed owner reports ON_RESUME at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Returns the latest event; each change recomposes any caller reading it.
        return state
    }
}
