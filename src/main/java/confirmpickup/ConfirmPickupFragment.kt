/*
 * Runs the confirm-pickup step as a slider-backed fragment whose content is a Compose screen drawn
 * from the presenter's state flow. Map callbacks feed the presenter selected points and drag
 * gestures. One-shot presenter events become marker calls on the host activity, floating-label
 * changes, dialogs or a snackbar, while journey-creation events go through CheckoutEventHandler.
 * Call order matters: onAttach sets the view-model factory and the activity collaborators before
 * the presenter is first used, onCreate registers the observer built there, and onResume and
 * onPause start and stop the presenter's state observation.
 */
package confirmpickup

import confirmpickup.MapEvent as ConfirmPickupEvent
import app.lifecycle.doOnActivityResume
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.fragment.app.viewModels
import app.slideup.SliderStop
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.gardafen.AuthChallengeType
import checkout.events.CheckoutEvent
import checkout.events.CheckoutEventHandler
import app.journey7.showPriceAuctionError as showAuctionMinPriceChangedDialog
import app.journey7.showVehicleUnavailableError as showProductNoLongerAvailableDialog
import com.cydaza.rider.R
import com.cydaza.rider.databinding.ViewComposeBinding
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.hideIme
import com.cydaza.slideup.SliderContainer
import app.journey.routing.TextViewProvider
import app.mvi.collectWhenStarted
import app.journey3.NordaVan
import app.alerts.showPsd2CreationError as showNordaVanError
import app.alerts.showPsd2TimeoutError as showNordaVanTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.map.overlay.MapPoint
import mapstate.BaseStateFragment
import app.map.overlay2.MarkerActions
import app.imageloader.BackPressHandler
import observers.FragmentObserver
import observers.ObserverComponent
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme.AppTheme
import app.imageloader.TextWrapper
import app.imageloader.circularHide
import app.imageloader.fadeIn
import androidx.core.view.isVisible
import viewbinding.FragmentViewBindingProperty
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import viewutils.onNextLayout

class ConfirmPickupFragment : BaseStateFragment(),
    CheckoutEventHandler,
    BackPressHandler {

    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    /**
     * Must be assigned in onAttach before viewModel is first read, because the viewModels factory
     * lambda reads this field when the presenter is first created.
     */
    private lateinit var viewModelFactory: RiderViewModelFactory
    override val viewModel by viewModels<ConfirmPickupPresenter> { viewModelFactory }
    /**
     * Created in onAttach, added to the lifecycle in onCreate, removed in onDestroy and dropped in
     * onDetach.
     */
    private var lifecycleObserver: FragmentObserver? = null
    /**
     * Set with a safe cast, so if the activity does not implement MarkerActions every marker call
     * below does nothing.
     */
    private var host: MarkerActions? = null
    /**
     * Set with a hard cast, so onAttach throws ClassCastException when the context is not a
     * TextViewProvider.
     */
    private lateinit var floatingBubbleDelegate: TextViewProvider
    override var toolbarConfiguration: ToolbarConfig =
        ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING)
    override val sliderConfig: SliderContainer.HandlerState = SliderContainer.HandlerState(
        cornerRadius = 12f
    )

    /**
     * Collapsing the slider also clears the presenter's state.
     */
    override fun onCollapsed() {
        super.onCollapsed()
        viewModel.resetState()
    }

    // The back press is always consumed by this screen
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * super<CheckoutEventHandler> picks that interface's implementation of observeEvents, so the
     * call is not routed through the base fragment.
     */
    override suspend fun observeEvents(flow: Flow<CheckoutEvent>) = super<CheckoutEventHandler>.observeEvents(flow)

    /**
     * A single stop at minHeight, so the slider has only one resting height.
     */
    override val stops: List<SliderStop>
        get() = listOf(SliderStop(minHeight))

    override fun onDevicePositionChanged(point: Point, userInitiated: Boolean) {
        super.onDevicePositionChanged(point, userInitiated)
        viewModel.onPointSelected(point, userInitiated)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposeSubscriptions()
        lifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleObserver = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopStateObserving()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startStateObserving()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory
        host = context as? MarkerActions
        floatingBubbleDelegate = context as TextViewProvider
        val component = ObserverComponent.from(this)
        lifecycleObserver = component.getConfirmPickupFragmentObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleObserver?.let { lifecycle.addObserver(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.view_compose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This calls the presenter's onResume once per view creation, before the event and state
        // collectors are started below.
        viewModel.onResume()
        observeEvents()
        collectFlowState()
        binding.composedView.setContent {
            AppTheme(
                darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
            ) {
                // Recomposes the screen on each new state, and collection pauses while the view
                // lifecycle is below STARTED.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                // Each size change of the Compose content re-measures the slider through
                // updateSlider.
                val onSizeChanged = ::updateSlider
                ConfirmPickupScreen(
                    Modifier.onSizeChanged {
                        onSizeChanged()
                    },
                    state,
                    viewModel::onSearchTextChanged,
                    viewModel::onConfirmPickupClicked,
                    viewModel::onBackPressed
                )
            }
        }
    }

    private fun observeEvents() {
        // Events are handled only while the view lifecycle is started. ShowLocationMarker and
        // AnimateToFallLocationMarker both show the marker, and AnimateToJumpLocationMarker ends
        // the host's animations.
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner) { event ->
            when (event) {
                is ConfirmPickupEvent.ShowGenericError -> showErrorSnackbar()

                is ConfirmPickupEvent.ShowSCATimeoutDialog -> showNordaVanTimeoutDialog(
                    event.nordaVan,
                    event.action,
                )

                is ConfirmPickupEvent.ShowSCAErrorDialog -> showNordaVanErrorDialog(
                    event.nordaVan,
                    event.action,
                )

                is ConfirmPickupEvent.HideKeyboard -> showOnActivity(event.action)

                is ConfirmPickupEvent.ShowAuctionMinPriceChangedError -> onAuctionMinPriceChangedError()

                is ConfirmPickupEvent.ShowLocationMarker -> dropSearchHost()

                is ConfirmPickupEvent.HideLocationMarker -> hideSearchHost()

                is ConfirmPickupEvent.AnimateToJumpLocationMarker -> dismissSearchHost()

                is ConfirmPickupEvent.AnimateToFallLocationMarker -> dropSearchHost()

                is ConfirmPickupEvent.HideFloatingBubble -> hideFloatingBubble()

                is ConfirmPickupEvent.ShowFloatingBubble -> showFloatingLabel()

                is ConfirmPickupEvent.ShowInitialMarker -> showOriginRoute(event.point)

                is ConfirmPickupEvent.ShowProductNoLongerAvailableError -> onCheckoutErrorState()
            }
        }
    }

    private fun collectFlowState() {
        // Launched in the view's lifecycleScope, so collecting checkout events stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents(viewModel.observeCreateJourneyEvents())
        }
    }

    fun showErrorSnackbar() {
        with(binding) {
            // The snackbar's action retries the submit on the presenter.
            SnackbarHost.create(
                composedView,
                SnackbarMessage(
                    text = TextWrapper(R.string.error_generic_message_short),
                    type = SnackbarType.ERROR
                )
            )
                .setAction {
                    viewModel.retrySubmit()
                }
        }
    }

    private fun dismissSearchHost() {
        host?.endAllAnimations()
    }

    private fun dropSearchHost() {
        host?.showMarker()
    }

    fun showSearchHost() {
        host?.startAllAnimations()
    }

    fun hideSearchHost() {
        host?.hideMarker()
    }

    fun showFloatingLabel() {
        // The bubble TextView comes from the activity through floatingBubbleDelegate, so this text
        // is shown on an activity-owned view.
        floatingBubbleDelegate.getTextView().setText(R.string.confirm_pickup_floating_label)
        floatingBubbleDelegate.getTextView().fadeIn()
    }

    fun showOriginRoute(originPoint: Point) {
        // Does nothing when mapView is null. Otherwise it draws a single origin marker at the
        // given point.
        mapView?.drawVehiclesAnimated(
            listOf(
                MapMarker.OriginPointMarker(
                    MapPoint(originPoint),
                    drawable = R.drawable.ic_originroute
                )
            )
        )
    }

    fun hideFloatingBubble() {
        // The circular hide runs only while the bubble is visible, so a bubble that is already
        // hidden is left as it is.
        if (floatingBubbleDelegate.getTextView().isVisible) {
            floatingBubbleDelegate.getTextView().circularHide()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 20 with RESULT_OK triggers a retry, and the retry waits until the
        // activity has resumed again.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            requireActivity().doOnActivityResume {
                viewModel.retrySubmit()
            }
        }
    }

    private fun showOnActivity(
        onHide: () -> Unit
    ) = activity!!.hideIme(onHide)

    fun onAuctionMinPriceChangedError() {
        // Confirming the price-change dialog sends the user to checkout.
        showAuctionMinPriceChangedDialog {
            viewModel.navigateToCheckout()
        }
    }

    /**
     * The product-unavailable dialog's callback navigates back.
     */
    private fun onCheckoutErrorState() = showProductNoLongerAvailableDialog {
        viewModel.navigateBack()
    }

    /**
     * The timeout dialog's callback passes the same nordaVan and action on to the presenter's
     * secondary error action.
     */
    private fun showNordaVanTimeoutDialog(
        nordaVan: NordaVan?,
        action: AuthChallengeType,
    ) = showNordaVanTimeout {
        viewModel.onAuthenticationErrorSecondaryAction(nordaVan, action)
    }

    /**
     * The error dialog's callback passes the same nordaVan and action on to the presenter's
     * primary error action.
     */
    private fun showNordaVanErrorDialog(
        nordaVan: NordaVan?,
        action: AuthChallengeType,
    ) = showNordaVanError {
        viewModel.onAuthenticationErrorPrimaryAction(nordaVan, action)
    }

    override fun onMapDragged() {
        super.onMapDragged()
        // Each map drag tells the presenter to play the jump animation.
        viewModel.animateToJump()
    }

    private fun updateSlider() {
        // Waits for the next layout pass so that updateState sees the newly measured content
        // height, then collapses to stop index 0, which is the only stop in stops.
        binding.composedView.onNextLayout {
            updateState()
            sliderListener?.collapse(0)
        }
    }

    /**
     * Once the route is ready, the slider state is refreshed and collapsed to its single stop, as
     * updateSlider does.
     */
    override fun onRouteReady() {
        super.onRouteReady()
        updateState()
        sliderListener?.collapse(0)
    }

    override fun onStateReady() {
        super.onStateReady()
        // The presenter is started only after the base fragment reports that its state is ready.
        viewModel.startPresenter()
    }
}
