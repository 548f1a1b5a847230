/*
 * Hosts the checkout screen in a slider panel over a map. The view is one Compose host that
 * renders CheckoutScreen from NordaVanViewModel's state flow and passes each user callback to the
 * view model. One-shot effects from checkoutEvents() are mapped in observeCheckoutEvents to route
 * drawing, markers, bottom sheets, snackbars and the slider hint text. Slider geometry lives in a
 * CheckoutHeightState: Compose reports part and product heights into it, and minHeight, stops and
 * the current content state decide how far the slider opens. The view-model factory must be set in
 * onAttach before viewModel is first read in onViewCreated.
 */
package checkout2

import alert.hint.HintRenderer
import alert.hint.HintType
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.gardafen.AuthChallengeType
import app.alerts.showPsd2CreationError
import app.alerts.showPsd2TimeoutError
import app.bottomsheet.ActionStyle
import app.bottomsheet.AlertConfiguration
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.AlertBottomSheetDialog
import app.dialogs.FullBottomSheetDialog
import app.dialogs.VerticalBottomSheetDialog
import app.mvi.collectWhenStarted as observe
import app.imageloader.TextWrapper
import checkout.events.CheckoutEventHandler
import journey.creation.NordaVanUI
import tos.Section
import app.journey.SliderScreen
import app.journey3.NordaVan
import app.journey7.JourneyDialogs
import app.lifecycle.FragmentObserver
import app.observer.ObserverComponent
import app.map.overlay.MarkerType
import app.reservations.datepicker.ReservationsDatePickerSheet
import app.sliderbanner.BannerExpandState as SliderBannerExpandState
import app.slideup.SliderStop
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.timer.DelayTimer
import mapstate.BaseStateFragment
import dimensions.toPxInt
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import checkout3.ScrollState
import com.cydaza.rider.R
import com.cydaza.rider.databinding.ViewComposeBinding
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.pricing.InfoAlert
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import dralafen.ui.DralaFenBottomSheetFragment
import hints.HintAlert
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.launch
import maps.route.RouteSegmentFactory
import theme4.AppTheme
import transportmode.TransportMode
import viewbinding.FragmentViewBindingProperty

/**
 * Besides rendering, this class answers the slider container's queries (stops, minHeight,
 * sliderConfig, isSwipeEnabled) and reacts to map marker callbacks.
 */
class CheckoutFragment : BaseStateFragment(), CheckoutEventHandler, SliderScreen {

    /**
     * Set in onAttach, added to the lifecycle in onCreate, removed in onDestroy and nulled in
     * onDetach; the let calls make each step a no-op when it is null.
     */
    private var lifecycleObserver: FragmentObserver? = null

    /**
     * The last value reported through onContentScrollAvailable. While it is null, isSwipeEnabled
     * treats the content as unable to scroll up and allows the swipe.
     */
    private var scrollState: ScrollState? = null

    /**
     * The viewModels lambda reads this lazily on the first access of viewModel, so that access
     * must come after onAttach or it throws for an uninitialized lateinit.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    private var toolbarConfig: ToolbarConfig =
        ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING, false)

    /**
     * One instance is created here and returned by every read of sliderConfig.
     */
    private val handlerConfig: SliderContainer.HandlerState = SliderContainer.HandlerState(true, 12f)

    /**
     * Lazy because resources need an attached context; the first read happens when sliderMaxHeight
     * is computed.
     */
    private val sliderTopMargin by lazy { resources.getDimensionPixelSize(R.dimen.slider_top_margin) }
    /**
     * Holds the reported top, bottom and product heights, the enabled flag and the
     * additional-space flag that minHeight and the slide animations depend on.
     */
    private val sliderController = CheckoutHeightState()

    /**
     * Its tooltip is passed into CheckoutScreen. startDelayedTimer starts it, and dismissing the
     * tooltip cancels it.
     */
    private val delayTimer = DelayTimer()

    override val viewModel: NordaVanViewModel by viewModels { viewModelFactory }

    /**
     * Bound to the view inflated in onCreateView, whose composeView is the Compose host.
     */
    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    private val journeyStops = listOf(
        MarkerType.JOURNEY_START,
        MarkerType.JOURNEY_END,
        MarkerType.INTERMEDIATE_STOP
    )

    /**
     * Runs during construction, so it depends on declaration order: journeyStops is declared above
     * and already set when getMarkers reads it. Moving this line above journeyStops would store
     * null.
     */
    private val stopTypes: List<MarkerType> = getMarkers()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both collaborators come from the attached host, so they cannot be fetched in a
        // constructor or field initializer.
        viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
        lifecycleObserver = ObserverComponent.from(this).getFragmentObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObserver?.let { lifecycle.addObserver(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.view_compose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model hears about creation before the effect and event collectors start, and
        // before any state is composed.
        viewModel.onScreenCreated()
        observeCheckoutEvents()
        observeEvents()
        binding.composeView.setContent {
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                // Recomposes on each state emission; collection pauses while the view lifecycle is
                // below STARTED.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                // The primary button callback reports a non-null mode before the click, so the
                // view model handles the click with the new mode. Height callbacks write straight
                // into sliderController, and productListMaxHeightProvider reads its top part
                // height back.
                CheckoutScreen(
                    checkoutState = state,
                    onContentScrollAvailable = { scrollState -> updateScrollState(scrollState) },
                    onPaymentMethodClicked = { viewModel.onPaymentBarTapped() },
                    onWorkProfileModeChanged = { viewModel.onOptionToggled(it) },
                    onPrimaryButtonClick = { primaryActionMode ->
                        primaryActionMode?.let { viewModel.onPrimaryActionModeChanged(it) }
                        viewModel.onPrimaryActionClicked()
                    },
                    onReserveButtonClick = { viewModel.onReserveButtonClicked() },
                    onTopPartHeightChanged = { sliderController.setTopPartHeight(it) },
                    onBottomPartHeightChanged = { sliderController.setBottomPartHeight(it) },
                    productListHeightUpdated = { totalHeight, productsHeights, topSpacing, spacing, selectedIndex ->
                        onSliderLayoutChanged(totalHeight, productsHeights, topSpacing, spacing, selectedIndex)
                    },
                    productListMaxHeightProvider = { sliderController.getTopPartHeight() },
                    onProductSelected = { product -> viewModel.onProductSelected(product) },
                    onAuctionAmountChanged = { productId, amount ->
                        viewModel.updateProductAmount(productId, amount)
                    },
                    tooltip = delayTimer.tooltip,
                    onTooltipDismiss = { delayTimer.cancel() },
                    onWaitingTimeDismiss = { viewModel.onWaitingTimeDismissed() },
                    onAcceptPermissionWaitingTime = { viewModel.onWaitingTimeDismissed() }
                )
                // Each content type starts its own effects. Leaving a branch cancels its effects,
                // and re-entering it relaunches them, even the Unit-keyed ones.
                if (state.content is ProductListState.ProductsState) {
                    // Relaunch only when the product count changes
                    val productCount = (state.content as? ProductListState.ProductsState)?.products?.size ?: 0
                    LaunchedEffect(productCount) {
                        resetAndExpandSlider()
                    }
                    // Keyed on creditState, so it reruns on every change. Extra space is requested
                    // while a credit state exists and released when it becomes null.
                    LaunchedEffect(state.creditState) {
                        setAdditionalSpace(state.creditState != null)
                    }
                }
                if (state.content is ProductListState.LoadingState) {
                    // Runs once per entry into the loading state. Switching from products to
                    // loading collapses the slider again.
                    LaunchedEffect(Unit) {
                        collapseToFirstStop()
                    }
                }
                if (state.content is ProductListState.ErrorState) {
                    LaunchedEffect(Unit) {
                        expandSlider()
                    }
                }
            }
        }
    }

    fun observeEvents() {
        // Runs the one-argument observeEvents overload on the view events flow. It uses the view
        // lifecycle scope, so collection stops when the view is destroyed, even if the fragment is
        // kept.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents(viewModel.viewEvents())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is notified before the observer is detached, while the observer is still
        // registered.
        viewModel.onScreenDestroyed()
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleObserver = null
    }

    override fun onPause() {
        super.onPause()
        // On pause the slider is disabled, its hint text cleared and it is sent back to stop 0.
        // Its stops are rebuilt by the next products, error or credit effect that calls
        // updateState.
        sliderController.setEnabled(false)
        setSliderText(null)
        sliderListener?.collapse(0)
        // The view model is told of the pause after the slider has been reset.
        viewModel.onScreenPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    override val sliderConfig: SliderContainer.HandlerState get() = handlerConfig

    /**
     * The swipe is allowed when the slider sits at stop 0, or when the content cannot scroll
     * further up. For example, at stop 1 with the list scrolled down, canScrollUp is true and the
     * swipe is refused.
     */
    override fun isSwipeEnabled(): Boolean = sliderListener?.atStop(0) == true
            || scrollState?.canScrollUp() != true

    override val toolbarConfiguration: ToolbarConfig get() = toolbarConfig

    override fun onVisibleHeightChanged(visibleHeight: Float) {
        super.onVisibleHeightChanged(visibleHeight)
        // The float is truncated, so 412.7 becomes a height of 412 px.
        setSliderHeight(visibleHeight.toInt())
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Always reports the back press as consumed after the view model has been told of it.
        return true
    }

    private fun observeCheckoutEvents() {
        // observe is the imported alias of collectWhenStarted, run with this fragment as owner.
        // Each effect maps to one UI action. The SCA error and timeout effects carry the nordaVan
        // and action back into the view model through the dialog callback.
        viewModel.checkoutEvents().observe(this) { checkoutEvent ->
            when (checkoutEvent) {
                is ScreenEffect.ShowDriverRoute -> drawRoute(checkoutEvent.encodedRoute)
                is ScreenEffect.ShowReservePicker -> showDatePicker(
                    checkoutEvent.date,
                    checkoutEvent.serviceType,
                    checkoutEvent.minMinutesForToday
                )

                is ScreenEffect.ReplaceRouteMarkers -> showNordaVanUI(checkoutEvent.nordaVanUI)
                is ScreenEffect.ShowHintAlert -> showSurgeInfo(checkoutEvent.infoAlert)
                is ScreenEffect.SetSliderHint -> showHintAlert(
                    checkoutEvent.alertHint,
                    checkoutEvent.hintAlertUIType
                )

                is ScreenEffect.ShowDralaFenDialog -> showLocationDialog(checkoutEvent.point, checkoutEvent.time)
                is ScreenEffect.ShowWorkProfileTooltip -> startDelayedTimer()
                is ScreenEffect.ShowLocationError -> showNoLocationAlert()
                is ScreenEffect.ShowDiscardReservationChangesDialog -> showUnsavedChangesDialog()
                is ScreenEffect.ShowSCAErrorDialog -> retryNordaVan(
                    checkoutEvent.nordaVan,
                    checkoutEvent.action
                )

                is ScreenEffect.ShowSCATimeoutDialog -> openNordaVan(
                    checkoutEvent.nordaVan,
                    checkoutEvent.action
                )

                is ScreenEffect.ShowProductNoLongerAvailableError -> showNoLocationAlert()
                is ScreenEffect.ShowCloseDialog -> showCloseDialog()
                is ScreenEffect.ShowActivatePriceDropAlarmDialog -> showConfigDialog(checkoutEvent.configuration)
                is ScreenEffect.ShowActivateAlertWhisperSuccess -> showPriceDropSuccess()
                is ScreenEffect.ShowActivateAlertWhisperError -> showPriceDropError()
                is ScreenEffect.ShowAuctionMinPriceChangedError -> showCancelDialog()
                is ScreenEffect.ShowLoyaltyDiscountActivationError -> showLoyaltyError()
            }
        }
    }

    fun showNordaVanUI(nordaVanUI: NordaVanUI) {
        // Clears the map first so earlier markers and routes do not stack. Zooming to fit runs as
        // renderMarkers' callback.
        clearMap()
        renderMarkers(getMarkers(), nordaVanUI) { enableActionButton() }
    }

    fun clearMap() {
        // mapView is nullable; both calls are skipped when there is no map.
        mapView?.clearMarkers()
        mapView?.clearRoutes()
    }

    fun updateScrollState(scrollState: ScrollState) {
        // Only stored here; isSwipeEnabled reads it on each swipe query.
        this.scrollState = scrollState
    }

    fun setSliderHeight(height: Int) {
        // Assigning layoutParams again, rather than only mutating them, makes the view request a
        // new layout with the new height; invalidate then redraws it.
        binding.composeView.layoutParams =
            binding.composeView.layoutParams.apply {
                this.height = height
            }
        binding.composeView.invalidate()
    }

    /**
     * Recomputed on each read. The first stop is always minHeight with the banner expanded. A
     * second stop exists only in the products state, at max(minHeight, sliderMaxHeight), so it is
     * never below the first. For example, with minHeight 900 and sliderMaxHeight 800, both stops
     * are at 900. In the loading or error state, there is one stop.
     */
    override val stops: List<SliderStop> get() {
        val minimumFiltered = SliderStop(minHeight, SliderBannerExpandState.EXPANDED)
        val maximumFiltered = SliderStop(
            max(minHeight, sliderMaxHeight),
            SliderBannerExpandState.HIDDEN
        )
        return listOfNotNull(
            minimumFiltered,
            if (viewModel.stateFlow.value.content !is ProductListState.ProductsState) null else maximumFiltered
        )
    }

    /**
     * Draws the encoded route on the map.
     */
    fun drawRoute(encodedRoute: String) {
        // Earlier routes are removed first so the new route replaces them rather than stacking.
        clearRouteOverlay()
        // The encoded route is split into segments coloured with the secondary route colour and
        // the polyline colour, then drawn in driving mode.
        val routeSegments = RouteSegmentFactory.buildEncodedSegments(
            encodedRoute,
            R.color.color_secondary_route,
            R.color.color_polyline
        )
        mapView?.showNewRoutes(TransportMode.DRIVING, routeSegments)
    }

    /**
     * Delete Route elements from the map
     */
    fun clearRouteOverlay() {
        mapView?.clearRoutes()
    }

    /**
     * Falls back to DEFAULT_SLIDER_HEIGHT while the controller has no total height, for example
     * before Compose has reported any part heights.
     */
    override val minHeight: Int get() = sliderController.getTotalHeight() ?: DEFAULT_SLIDER_HEIGHT

    /**
     * Returns the current minHeight, so the result changes as heights are reported.
     */
    fun getInitialHeight(): Int? = minHeight

    /**
     * Screen max height less the top margin and toolbar. For example, 2000 − 48 − 160 gives 1792.
     */
    private val sliderMaxHeight
        get() = maxHeight - sliderTopMargin - getToolbarHeight()

    /**
     * Counts as 0 when there is no toolbar, so sliderMaxHeight then only subtracts the margin.
     */
    private fun getToolbarHeight(): Int = getToolbar()?.height ?: 0

    fun onSliderLayoutChanged(
        totalHeight: Int,
        productsHeights: List<Int>,
        topSpacing: Int,
        spacing: Int,
        selectedIndex: Int
    ) {
        // The first argument is 60% of sliderMaxHeight as a Double: 1792 × 0.6 = 1075.2. The
        // heights are only passed in here; resetAndExpandSlider commits them later.
        sliderController.updateProductsHeight(
            sliderMaxHeight * 0.6,
            totalHeight,
            productsHeights,
            topSpacing,
            spacing,
            selectedIndex
        )
    }

    /**
     * Returns the list built at construction, which is the same list getMarkers returns.
     */
    override fun getRouteMarkers(): List<MarkerType> {
        return stopTypes
    }

    override fun getMarkers(): List<MarkerType> {
        return journeyStops
    }

    private fun setAdditionalSpace(withAdditionalSpace: Boolean) {
        // The stops are rebuilt and the slider animated to stop 0 inside the controller's
        // callback. The controller therefore decides when that happens after the flag changes.
        sliderController.setAdditionalSpace(withAdditionalSpace) {
            updateState()
            sliderListener?.initStopToStopAnimation(0, ::enableActionButton)
        }
    }

    /**
     * Nothing is shown when the host is not an AppCompatActivity. Otherwise the sheet is built
     * inside whenResumed on the UI thread and tagged with its class name. The other sheet methods
     * below follow the same pattern.
     */
    fun showConfigDialog(configuration: BottomSheetDialogConfiguration) {
        val activity = activity as? AppCompatActivity
        activity?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    FullBottomSheetDialog
                        .create(configuration)
                        .show(
                            appCompatActivity.supportFragmentManager,
                            FullBottomSheetDialog::class.java.name
                        )
                }
            }
        }
    }

    /**
     * Opens the sheet for the given point and time.
     */
    fun showLocationDialog(point: Point, time: Long) {
        val activity = activity as? AppCompatActivity
        activity?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    DralaFenBottomSheetFragment
                        .create(point, time)
                        .show(
                            appCompatActivity.supportFragmentManager,
                            DralaFenBottomSheetFragment::class.java.name
                        )
                }
            }
        }
    }

    fun showCloseDialog() {
        // The dialog's callback asks the view model to end or resume the flow. showCancelDialog
        // does the same after a price auction error.
        JourneyDialogs.showVehicleUnavailableError(this) {
            viewModel.handleTerminationOrResume()
        }
    }

    fun showCancelDialog() {
        JourneyDialogs.showPriceAuctionError(this) {
            viewModel.handleTerminationOrResume()
        }
    }

    fun showSurgeInfo(infoAlert: InfoAlert) {
        // The sheet has a title, a description, no image and a single "understood" action with no
        // click handler set here.
        val configuration = BottomSheetDialogConfiguration(
            title = infoAlert.title,
            description = infoAlert.description,
            image = null,
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = resources.getString(R.string.surge_info_understood)
                )
            )
        )
        val activity = activity as? AppCompatActivity
        activity?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog
                        .invoke(configuration)
                        .show(
                            appCompatActivity.supportFragmentManager,
                            VerticalBottomSheetDialog::class.java.name
                        )
                }
            }
        }
    }

    fun setSliderText(text: CharSequence?) {
        // Reads the current value synchronously and emits a copy with only the text replaced, so
        // the other fields are kept. Null clears the hint.
        events.setAndEmit(
            events.getValueSync().copy(text = text)
        )
    }

    /**
     * With a hint, the renderer for its type builds the text and wires clicks to
     * onSliderHintClicked, then the method returns early. A null hint falls through and clears the
     * text.
     */
    fun showHintAlert(hintAlert: HintAlert?, hintAlertUIType: HintType) {
        if (hintAlert != null) {
            val renderer = HintRenderer.forHintType(hintAlertUIType)
            val context = requireContext()
            setSliderText(renderer.buildHint(context, hintAlert, viewModel::onSliderHintClicked))
            return
        }
        setSliderText(null)
    }

    private fun retryNordaVan(
        nordaVan: NordaVan?,
        action: AuthChallengeType,
    ) {
        // Retrying from the creation error sheet sends the same nordaVan and action back to
        // onNordaVanRetried.
        showPsd2CreationError {
            viewModel.onNordaVanRetried(nordaVan, action)
        }
    }

    fun startDelayedTimer() {
        // Launched in lifecycleScope, so the wait is cancelled with the fragment. The same
        // delayTimer.tooltip is passed to CheckoutScreen.
        lifecycleScope.launch {
            delayTimer.start()
        }
    }

    private fun openNordaVan(
        nordaVan: NordaVan?,
        action: AuthChallengeType,
    ) {
        // The timeout sheet's callback passes the nordaVan and action to the view model's
        // updateState.
        showPsd2TimeoutError {
            viewModel.updateState(nordaVan, action)
        }
    }

    fun showUnsavedChangesDialog() {
        // Both options use the primary style. Only the back option calls the view model, through
        // onBackActionReservation.
        val content = BottomSheetDialogConfiguration(
            title = this.getString(R.string.checkout_reserve_unsaved_changes_alert_title),
            description = this.getString(R.string.checkout_reserve_unsaved_changes_alert_description),
            image = null,
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = this.getString(R.string.checkout_reserve_unsaved_changes_alert_continue),
                    style = ActionStyle.PRIMARY
                ),
                BottomSheetDynamicOptionItem(
                    text = this.getString(R.string.checkout_reserve_unsaved_changes_alert_back),
                    style = ActionStyle.PRIMARY,
                    onClicked = { viewModel.onBackActionReservation() }
                ),
            )
        )

        val activity = activity as? AppCompatActivity
        activity?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog
                        .invoke(content)
                        .show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    fun showPriceDropSuccess() {
        // Each snackbar is attached to the binding root with a fixed string. The success type is
        // used here and the error type in the two methods below.
        SnackbarHost.show(
            container = binding.root,
            message = SnackbarMessage(
                text = TextWrapper(getString(R.string.let_me_know_price_drop_whisper_success)),
                type = SnackbarType.SUCCESS
            )
        )
    }

    fun showPriceDropError() {
        SnackbarHost.show(
            container = binding.root,
            message = SnackbarMessage(
                text = TextWrapper(getString(R.string.let_me_know_price_drop_whisper_error)),
                type = SnackbarType.ERROR
            )
        )
    }

    fun showLoyaltyError() {
        SnackbarHost.show(
            container = binding.root,
            message = SnackbarMessage(
                text = TextWrapper(getString(R.string.loyalty_discount_activation_whisper_error)),
                type = SnackbarType.ERROR
            )
        )
    }

    fun showNoLocationAlert() {
        val activity = activity as? AppCompatActivity
        activity?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    // Both the positive button and the dismiss callback report
                    // onNoLocationAlertClosed, so the view model is told however the alert closes.
                    AlertBottomSheetDialog.newInstance(
                        AlertConfiguration(
                            false,
                            title = TextWrapper(R.string.deeplink_alert_no_location_title),
                            message = TextWrapper(R.string.deeplink_alert_no_location_description),
                            positiveButtonText = TextWrapper(R.string.ok),
                            onPositiveClick = { viewModel.onNoLocationAlertClosed() },
                            onDismiss = { viewModel.onNoLocationAlertClosed() }
                        )
                    ).show(appCompatActivity.supportFragmentManager, AlertBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    fun showDatePicker(
        initialDate: Date?,
        serviceType: Section,
        minMinutesForToday: Long?
    ) {
        val activity = activity as? AppCompatActivity
        activity?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    // The factory takes minMinutesForToday before serviceType, in a different
                    // order from this method's parameters. Closing the picker is reported to
                    // onReservationDatePickerClosed.
                    ReservationsDatePickerSheet.FACTORY
                        .create(
                            viewModel::onReservationDatePickerClosed,
                            initialDate,
                            minMinutesForToday,
                            serviceType
                        ).show(
                            appCompatActivity.supportFragmentManager,
                            ReservationsDatePickerSheet::class.java.name
                        )
                }
            }
        }
    }

    private fun resetAndExpandSlider() {
        // The slider is re-enabled first, since onPause disables it and collapseToFirstStop checks
        // the flag.
        sliderController.setEnabled(true)
        // Products heights are committed before updateState, so stop 0 is rebuilt from the new
        // list height. expandSlider skips this step and keeps the last committed height.
        sliderController.commitProductsHeight()
        updateState()
        // Animates to stop 0 and passes enableActionButton as the completion callback.
        sliderListener?.initStopToStopAnimation(0, ::enableActionButton)
    }

    private fun expandSlider() {
        // Used for the error state; it rebuilds the stops from the last committed heights.
        sliderController.setEnabled(true)
        updateState()
        sliderListener?.initStopToStopAnimation(0, ::enableActionButton)
    }

    private fun collapseToFirstStop() {
        // The one-argument form takes no callback, so dropping the extra space does not animate
        // here. While the slider is disabled, for example after onPause, the loading state leaves
        // the slider where it is.
        sliderController.setAdditionalSpace(false)
        if (sliderController.isEnabled()) {
            updateState()
            sliderListener?.collapse(0)
        }
    }

    override fun onMarkerAdded(marker: MapMarker) {
        super.onMarkerAdded(marker)
        // Base handling runs first. Tags other than these two are ignored.
        when (marker.tag) {
            "JOURNEY_START" -> viewModel.onJourneyStart()
            "JOURNEY_END" -> viewModel.onJourneyEnd()
        }
    }

    companion object {
        /**
         * Computed once, when the companion is initialized, by converting 346 with toPxInt.
         */
        private val DEFAULT_SLIDER_HEIGHT = 346.toPxInt()
    }
}
