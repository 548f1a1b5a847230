/*
 * Runs the searching screen, which sits over a map in a slide-up panel. The presenter pushes
 * updates through the SearchingView methods. The fragment stores them in Compose state fields or
 * edits the module lists inside searchingState, and the composition built in setupComposedViews
 * reads both. User actions in that composition go back to presenter methods captured with
 * remember. The panel's geometry comes from the measured header height, a height tracker capped at
 * 60% of the screen, fixed offsets and resource margins. Dialogs outside Compose go through the
 * host activity's fragment manager, and map calls go to mapView only when it exists.
 */
package app.hire2

import advertisement2.AdvertisementState
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.gardafen.AuthChallengeType
import banner4.BannerData
import ui.map.BaseMapFragment
import app.design.buttons.SecondaryDestructiveButton
import app.carousel.CarouselElement
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.utils.whenResumed as runWithActivity
import app.counteroffer.CounterOfferDialog
import com.cydaza.rider.databinding.ViewComposeBinding
import com.cydaza.rider.injection.InjectPresenter
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.FullBottomSheetDialog as OptionsBottomSheetFragment
import app.dialogs.HorizontalAlertDialog
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import dimensions.toPxInt
import app.websocket.monitoring.HeightTracker
import journey2.JourneyContentModule
import journey2.addModule
import app.journey3.NordaVan
import app.quanevan.QuaneVan
import kotlinx.coroutines.launch
import app.map.overlay.MapPoint
import app.map.overlay.MapPointList
import app.map.overlay.MarkerType
import app.map.overlay.ZoomLevel
import payment4.PaymentSummaryState
import progress.ProgressStatus
import selvatix.CounterOfferViewState
import selvatix.ErrorWhisper
import selvatix.TransitionInfoDialog
import com.cydaza.slideup.SliderContainer
import app.slideup.SliderStop
import sliderlayout.SliderLayout
import app.layouts.SliderState as SliderMetrics
import app.sliderbanner.BannerExpandState as SliderStopState
import journey4.JourneySmartBoxModule
import theme.AppTheme
import theme3.CydazaThemeAccess as DesignSystem
import app.hire.TransitionInfoData
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import alsalor.compose.AlsalorDialogScreen
import app.alsalor.AlsalorDialogState
import app.alerts.showPsd2CreationError as askForConfirmation
import app.alerts.showPsd2TimeoutError as askForReconfirmation
import viewbinding.FragmentViewBindingDelegate
import app.snackbar.SnackbarHost as Whisper
import app.snackbar.SnackbarMessage as WhisperMessage
import app.snackbar.SnackbarType as WhisperType
import app.hire2.HireViewModel as SearchingPresenter
import kotlinx.collections.immutable.ImmutableList

/**
 * Implements SearchingView on top of the map base fragment. The base class supplies mapView,
 * sliderListener, events, maxHeight and systemBarInset, which the members below use.
 */
class SearchingFragment : BaseMapFragment(), SearchingView {

    /**
     * Assigned in onAttach from injectPresenter(). Because it is lateinit, any access before
     * attach throws instead of returning null.
     */
    @InjectPresenter
    override lateinit var presenter: SearchingPresenter

    override val layoutId: Int = R.layout.view_compose
    /**
     * Bound to the view_compose layout. It is only valid while the view exists, and each Whisper
     * message is shown on binding.root.
     */
    private val binding by FragmentViewBindingDelegate(this, ViewComposeBinding::bind)

    /**
     * Read lazily, so resources are first touched when the height tracker asks for it, not at
     * construction.
     */
    val collapsedHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.searching_collapsed_height)
    }

    /**
     * Used twice: it is subtracted in maxSliderHeight and added to the system bar inset as the
     * SliderLayout top offset.
     */
    private val topMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.slider_searching_top_margin)
    }
    /**
     * Added to the measured header height in expandedSliderHeight.
     */
    val bottomMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.slider_searching_bottom_margin)
    }

    /**
     * Holds the same three marker types as startFirstStops, in reverse order.
     */
    private val endFirstStops: List<MarkerType> = listOf(
        MarkerType.JourneyNewEnd,
        MarkerType.JourneyNewIntermediate,
        MarkerType.JourneyNewStart
    )
    private val startFirstStops: List<MarkerType> = listOf(
        MarkerType.JourneyNewStart,
        MarkerType.JourneyNewIntermediate,
        MarkerType.JourneyNewEnd
    )

    /**
     * Hides the slider handle and its divider for this screen.
     */
    override val sliderConfig = SliderContainer.HandlerState(isVisible = false, showDivider = false)
    /**
     * Tracks the measured content height. Its upper bound is set by updateSliderHeight, and its
     * current value feeds minimumSliderHeight.
     */
    private val sliderHeightTracker = HeightTracker { collapsedHeight }
    /**
     * Starts at 104 dp in pixels and is replaced by the measured header height in
     * onHeaderHeightChanged. For example, a 300 px header with a 40 px bottomMargin gives an
     * expanded height of 340.
     */
    private var sliderTopOffset = 104.toPxInt()

    /**
     * Stays 80 dp in pixels here and forms the fixed part of the minimum slider height.
     */
    private var sliderBottomOffset = 80.toPxInt()

    /**
     * Shared with SearchingScreen, so isScrolledToTop, isScrolledToEnd and the footer shadow all
     * read the same scroll position.
     */
    private val scrollState: ScrollState = ScrollState(0)

    /**
     * Only reassigning this property triggers recomposition. setCancelInProgress does that through copy.
     * The smart box and journey content methods below instead edit the lists inside the current
     * state in place.
     */
    var searchingState: SearchingViewState by mutableStateOf(SearchingViewState())
    /**
     * Holds the last visible height reported by the slider. SliderLayout metrics and the footer
     * shadow read it.
     */
    private var sliderOffset by mutableFloatStateOf(0f)
    /**
     * Whenever its offers list is non-empty, the counter offer dialog is composed.
     */
    private var mapState: CounterOfferViewState by mutableStateOf(CounterOfferViewState())
    /**
     * The Alsalor dialog is composed only while isVisible is true.
     */
    private var alsalorState: AlsalorDialogState by mutableStateOf(AlsalorDialogState())
    /**
     * While this is non-null the transition info dialog is shown; setting it to null removes the
     * dialog.
     */
    private var transitionInfo: TransitionInfoData? by mutableStateOf(null)
    /**
     * Shared by showSnackbarMessage and the ErrorWhisper inside the counter offer dialog. Messages
     * therefore appear only while that dialog is composed.
     */
    private val snackbarHostState = SnackbarHostState()

    /**
     * The presenter must be set here, before onViewCreated builds the composition that captures
     * its methods.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = injectPresenter() as SearchingPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupComposedViews()
    }

    /**
     * Clears the map before the base class starts, so a returning screen does not show markers or
     * routes left from before.
     */
    override fun onStart() {
        onMapCleared()
        super.onStart()
    }

    /**
     * Clears the map again on stop, before the base class stops.
     */
    override fun onStop() {
        onMapCleared()
        super.onStop()
    }

    // The tracked slider height is capped at 60% of the screen height.
    fun updateSliderHeight() {
        // On a 2400 px tall screen the cap is 1440 px.
        val heightPixels = resources.displayMetrics.heightPixels
        sliderHeightTracker.setMaxHeight((heightPixels * 0.6).toInt())
    }

    /**
     * Each message gets its own coroutine because showSnackbar suspends until the snackbar is
     * dismissed. All of them are cancelled when the lifecycle scope ends.
     */
    fun showSnackbarMessage(message: String) {
        lifecycleScope.launch {
            snackbarHostState.showSnackbar(message)
        }
    }

    /**
     * Needs a live view, because the message is anchored to binding.root.
     */
    override fun showMessage(message: String) {
        Whisper.show(binding.root, WhisperMessage(TextWrapper(message), WhisperType.ERROR))
    }

    override fun showInfoMessage(message: String) {
        Whisper.show(binding.root, WhisperMessage(TextWrapper(message), WhisperType.SUCCESS))
    }

    // Shown in the same style as the hire screen's warning (HireFragment.showWarning).
    override fun showWarning(message: String) {
        Whisper.show(binding.root, WhisperMessage(TextWrapper(message), WhisperType.SUCCESS))
    }

    /**
     * Shows a fixed short generic error text and ignores any detail from the caller.
     */
    override fun showCancelError() {
        Whisper.show(
            binding.root,
            WhisperMessage(TextWrapper(R.string.error_generic_message_short), WhisperType.ERROR)
        )
    }

    /**
     * After the base class handles the new state, the current route markers are drawn again with
     * it.
     */
    override fun onQuaneVanChanged(state: QuaneVan) {
        super.onQuaneVanChanged(state)
        renderMarkers(getRouteMarkers(), state)
    }

    /**
     * A null argument removes the dialog; a new value replaces the one on screen.
     */
    override fun showTransitionInfo(transitionInfoData: TransitionInfoData?) {
        transitionInfo = transitionInfoData
    }

    /**
     * Replacing the whole state is what makes the composition redraw the Alsalor dialog.
     */
    override fun showAlsalorStatus(state: AlsalorDialogState) {
        alsalorState = state
    }

    override fun setCounterOfferViewState(state: CounterOfferViewState) {
        mapState = state
    }

    /**
     * Moves the map focus to the device position; nothing else on screen changes.
     */
    override fun showDevicePosition(point: Point) {
        focusPoint(point)
    }

    /**
     * Only stored here. The next metrics read and the next footer draw use it.
     */
    override fun onVisibleHeightChanged(visibleHeight: Float) {
        sliderOffset = visibleHeight
    }

    /**
     * Builds a new state with copy, so the cancel button and the counter offer dialog both see the
     * new loading flag.
     */
    override fun setCancelInProgress(loading: Boolean) {
        searchingState = searchingState.copy(isCanceling = loading)
    }

    /**
     * Only the first Carousel module is replaced, and it keeps its place in the list. If there is
     * none, the item is dropped.
     */
    override fun showBannerItem(item: CarouselElement) {
        val smartBox = searchingState.journeySmartBoxState
        val index = smartBox.primaryModules.indexOfFirst { it is JourneySmartBoxModule.Carousel }
        if (index != -1) {
            smartBox.primaryModules[index] = (smartBox.primaryModules[index] as JourneySmartBoxModule.Carousel).copy(item)
        }
    }

    /**
     * Updates the first DeterminateProgress module with the new states. If the indicator is
     * currently indeterminate, nothing is found and the states are dropped.
     */
    override fun observeProgress(progressStates: ImmutableList<ProgressStatus>) {
        val smartBox = searchingState.journeySmartBoxState
        val index = smartBox.primaryModules.indexOfFirst { it is JourneySmartBoxModule.DeterminateProgress }
        if (index != -1) {
            smartBox.primaryModules[index] =
                (smartBox.primaryModules[index] as JourneySmartBoxModule.DeterminateProgress).copy(progressStates)
        }
    }

    /**
     * Swaps one progress kind for the other in the same list position. Switching back to
     * determinate inserts a fresh DeterminateProgress(), so earlier progress states are not
     * carried over. Calling twice with the same value does nothing the second time, because the
     * kind being searched for is gone.
     */
    override fun setLoadingIndicator(indeterminate: Boolean) {
        when (indeterminate) {
            true -> {
                val smartBox = searchingState.journeySmartBoxState
                val replacement = JourneySmartBoxModule.IndeterminateProgress
                val index = smartBox.primaryModules.indexOfFirst { it is JourneySmartBoxModule.DeterminateProgress }
                if (index != -1) {
                    smartBox.primaryModules[index] = replacement
                }
            }
            false -> {
                val smartBox = searchingState.journeySmartBoxState
                val replacement = JourneySmartBoxModule.DeterminateProgress()
                val index = smartBox.primaryModules.indexOfFirst { it is JourneySmartBoxModule.IndeterminateProgress }
                if (index != -1) {
                    smartBox.primaryModules[index] = replacement
                }
            }
        }
    }

    /**
     * Null removes the first TextEntry if there is one. Otherwise the existing entry gets the new
     * data in place, or the module is appended at the end when none exists.
     */
    override fun showSmartBoxModule(module: JourneySmartBoxModule.TextEntry?) {
        if (module == null) {
            val index = searchingState.journeySmartBoxState.primaryModules.indexOfFirst { it is JourneySmartBoxModule.TextEntry }
            if (index != -1) {
                searchingState.journeySmartBoxState.primaryModules.removeAt(index)
            }
            return
        }
        val smartBox = searchingState.journeySmartBoxState
        val index = smartBox.primaryModules.indexOfFirst { it is JourneySmartBoxModule.TextEntry }
        if (index != -1) {
            smartBox.primaryModules[index] = (smartBox.primaryModules[index] as JourneySmartBoxModule.TextEntry).copy(module.data)
            return
        }
        searchingState.journeySmartBoxState.primaryModules.add(module)
    }

    /**
     * Appends on every call, so calling it twice leaves two Auction modules. showAuctionModule
     * updates the first one instead.
     */
    override fun showModule(module: JourneySmartBoxModule.Auction) {
        searchingState.journeySmartBoxState.secondaryModules.add(module)
    }

    /**
     * Copies all eight components of the incoming module into the existing entry, so only the list
     * position is kept. Nothing happens if there is no Auction module yet.
     */
    override fun showAuctionModule(auctionModule: JourneySmartBoxModule.Auction) {
        val smartBox = searchingState.journeySmartBoxState
        val index = smartBox.secondaryModules.indexOfFirst { it is JourneySmartBoxModule.Auction }
        if (index != -1) {
            smartBox.secondaryModules[index] = (smartBox.secondaryModules[index] as JourneySmartBoxModule.Auction).copy(
                auctionModule.component1(),
                auctionModule.component2(),
                auctionModule.component3(),
                auctionModule.component4(),
                auctionModule.component5(),
                auctionModule.component6(),
                auctionModule.component7(),
                auctionModule.component8()
            )
        }
    }

    /**
     * Only updates an existing Payment module and never adds one. A null summary is stored as
     * given.
     */
    override fun showPaymentSummary(paymentSummaryState: PaymentSummaryState?) {
        val journeyContent = searchingState.journeyContentState
        val index = journeyContent.modules.indexOfFirst { it is JourneyContentModule.Payment }
        if (index != -1) {
            journeyContent.modules[index] =
                (journeyContent.modules[index] as JourneyContentModule.Payment).copy(paymentSummaryState)
        }
    }

    /**
     * Like showPaymentSummary, this updates only the first Banner module and never inserts one.
     */
    override fun showBanner(bannerData: BannerData?, deeplink: String?) {
        val journeyContent = searchingState.journeyContentState
        val index = journeyContent.modules.indexOfFirst { it is JourneyContentModule.Banner }
        if (index != -1) {
            journeyContent.modules[index] =
                (journeyContent.modules[index] as JourneyContentModule.Banner).copy(bannerData, deeplink)
        }
    }

    /**
     * Removes at most one module, the first Advertisement; any later duplicates stay.
     */
    override fun removeAdvertisement() {
        val index = searchingState.journeyContentState.modules.indexOfFirst {
            it is JourneyContentModule.Advertisement
        }
        if (index != -1) {
            searchingState.journeyContentState.modules.removeAt(index)
        }
    }

    /**
     * Null means remove. Otherwise an existing advertisement is updated in place, or a new one is
     * inserted near the top.
     */
    override fun showAdvertisement(advertisementState: AdvertisementState?) {
        if (advertisementState == null) {
            removeAdvertisement()
            return
        }
        val journeyContent = searchingState.journeyContentState
        val index = journeyContent.modules.indexOfFirst { it is JourneyContentModule.Advertisement }
        if (index != -1) {
            journeyContent.modules[index] =
                (journeyContent.modules[index] as JourneyContentModule.Advertisement).copy(advertisementState)
            return
        }
        // A leading banner stays first; the new advertisement goes right after it.
        searchingState.journeyContentState.addModule(
            if (searchingState.journeyContentState.modules.firstOrNull() is JourneyContentModule.Banner) 1 else 0,
            JourneyContentModule.Advertisement(advertisementState, true)
        )
    }

    /**
     * The index goes straight to addModule, which decides how out-of-range values are handled.
     */
    override fun showModuleAt(index: Int, module: JourneyContentModule) {
        searchingState.journeyContentState.addModule(index, module)
    }

    /**
     * Removes every journey content module; the smart box is left as it is.
     */
    override fun clearContent() {
        searchingState.journeyContentState.modules.clear()
    }

    /**
     * If no map view exists the call does nothing, and the camera request is not kept for later.
     */
    override fun centerMap(point: MapPoint, zoomLevel: ZoomLevel) {
        mapView?.centerMapCameraAtPoint(point, zoomLevel)
    }

    override fun fitBounds(bounds: MapPointList) {
        mapView?.fitBounds(bounds)
    }

    /**
     * Existing routes are always cleared first, so null just removes the route. A non-null list is
     * drawn as one single segment.
     */
    override fun drawRoute(routeToDestination: List<Pair<Double, Double>>?) {
        mapView?.clearRoutes()
        if (routeToDestination != null) {
            drawSegmentedRoute(listOf(routeToDestination))
        }
    }

    /**
     * The presenter's retry is passed as the callback, together with the original arguments.
     */
    override fun requestConfirmation(nordaVan: NordaVan?, action: AuthChallengeType) {
        askForConfirmation { presenter.onNordaVanErrorRetry(nordaVan, action) }
    }

    /**
     * The presenter's dismiss handler is passed as the callback, together with the original
     * arguments.
     */
    override fun requestReconfirmation(nordaVan: NordaVan?, action: AuthChallengeType) {
        askForReconfirmation { presenter.onNordaVanErrorDismiss(nordaVan, action) }
    }

    /**
     * If the host is not an AppCompatActivity, the dialog is silently skipped. Otherwise it runs
     * through runWithActivity and is then posted to the UI thread, and it is tagged with the
     * dialog class name.
     */
    override fun showAcceptDialog(onAccept: () -> Unit) {
        val appCompatActivity = activity as? AppCompatActivity
        if (appCompatActivity != null) {
            runWithActivity(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    HorizontalAlertDialog.newInstance(
                        HorizontalAlertDialogConfiguration(
                            descriptionText = TextWrapper(R.string.permissions_permanently_denied_message),
                            acceptButtonText = TextWrapper(R.string.permissions_permanently_denied_action_button),
                            cancelButtonText = TextWrapper(R.string.cancel),
                            onPositive = onAccept
                        )
                    ).show(appCompatActivity.supportFragmentManager, HorizontalAlertDialog::class.java.name)
                }
            }
        }
    }

    /**
     * Closing the sheet with its top button counts as a rejection.
     */
    override fun showAcceptRejectDialog(onAccept: (String) -> Unit, onReject: () -> Unit) {
        // The single action hands its String result to onAccept, and the sheet's top close button
        // runs onReject.
        val configuration = BottomSheetDialogConfiguration(
            title = getString(R.string.request_notification_alert_title),
            description = getString(R.string.request_notification_alert_subtitle),
            image = ImageSource.ResourceSource(2131232942),
            actions = listOf(
                BottomSheetDynamicOptionItem(text = getString(R.string.request_notification_alert_activate), onClicked = onAccept)
            ),
            dialogCancellable = true,
            showCloseTopButton = true,
            onCloseTopButtonTap = onReject
        )
        val appCompatActivity = activity as? AppCompatActivity
        if (appCompatActivity != null) {
            runWithActivity(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    OptionsBottomSheetFragment.newInstance(configuration)
                        .show(appCompatActivity.supportFragmentManager, OptionsBottomSheetFragment::class.java.name)
                }
            }
        }
    }

    /**
     * Shows a caller-built configuration through the same activity check and UI-thread posting as
     * showAcceptDialog.
     */
    override fun showConfirmationDialog(configuration: BottomSheetDialogConfiguration) {
        val appCompatActivity = activity as? AppCompatActivity
        if (appCompatActivity != null) {
            runWithActivity(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    OptionsBottomSheetFragment.newInstance(configuration)
                        .show(appCompatActivity.supportFragmentManager, OptionsBottomSheetFragment::class.java.name)
                }
            }
        }
    }

    /**
     * Reads the current events value and emits a copy. The divider is shown only together with
     * text.
     */
    override fun showText(text: String) {
        events.setAndEmit(events.getValueSync().copy(text = text, showDivider = true))
    }

    /**
     * Clears both the text and the divider in one emission.
     */
    override fun hideContent() {
        events.setAndEmit(events.getValueSync().copy(text = null, showDivider = false))
    }

    /**
     * After the base class step, the slider layout is refreshed and the keyboard is hidden.
     */
    override fun onShown() {
        super.onShown()
        updateState()
        sliderListener?.hideKeyboard()
    }

    /**
     * Same as onShown, without the base class step.
     */
    fun resetSlider() {
        updateState()
        sliderListener?.hideKeyboard()
    }

    /**
     * For example, 80 dp at density 3 is 240 px; with a tracked height of 500 px this returns 740.
     */
    fun minimumSliderHeight(): Int {
        return sliderBottomOffset + sliderHeightTracker.getHeight()
    }

    override val minHeight: Int
        get() = minimumSliderHeight()

    /**
     * Returns the minimum slider height, so the result is never null here.
     */
    fun sliderPeekHeight(): Int? {
        return minimumSliderHeight()
    }

    /**
     * Built again on every read, so the stops follow the latest measured header and content
     * heights.
     */
    override val stops: List<SliderStop>
        get() = listOf(
            SliderStop(expandedSliderHeight(), SliderStopState.EXPANDED),
            SliderStop(minimumSliderHeight(), SliderStopState.EXPANDED),
            SliderStop(maxSliderHeight(), SliderStopState.HIDDEN)
        )

    /**
     * True when the content cannot scroll back any further, which includes content too short to
     * scroll.
     */
    fun isScrolledToTop(): Boolean {
        return !scrollState.canScrollBackward
    }

    /**
     * The slider is swiped only while the content is scrolled to its top.
     */
    override fun isSwipeEnabled(): Boolean = isScrolledToTop()

    /**
     * Depends on sliderTopOffset, so the value changes after the header is measured.
     */
    fun expandedSliderHeight(): Int {
        return sliderTopOffset + bottomMargin
    }

    /**
     * For example, a maxHeight of 2400 with a 48 px top margin and a 72 px inset gives 2280.
     */
    private fun maxSliderHeight(): Int {
        return maxHeight - topMargin - systemBarInset
    }

    /**
     * The tracker cap is set before setContent, so it applies to the first height report.
     */
    private fun setupComposedViews() {
        updateSliderHeight()
        binding.composeView.setContent {
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                // remember keeps the same callback instances across recompositions, so child
                // composables see stable parameters.
                val onCancelClicked = remember { presenter::onCancelJourneyClicked }
                // Content heights are truncated to Int and passed to the tracker together with
                // onCollapsedHeightChanged as its callback.
                val onContentHeightChanged: (Float) -> Unit = remember {
                    { height -> sliderHeightTracker.updateHeight(height.toInt(), ::onCollapsedHeightChanged) }
                }
                // The header height becomes the expanded offset, and the collapsed-height handling
                // runs again with it.
                val onHeaderHeightChanged: (Int) -> Unit = remember {
                    { height ->
                        sliderTopOffset = height
                        onCollapsedHeightChanged()
                    }
                }
                // Metrics are passed as a lambda, so the latest heights and offset are read each
                // time the layout asks.
                SliderLayout(
                    topOffset = topMargin + systemBarInset,
                    metrics = { SliderMetrics(minimumSliderHeight(), maxSliderHeight(), sliderOffset) },
                    footer = {
                        Box(
                            modifier = Modifier
                                .background(DesignSystem.colors.surface)
                                .graphicsLayer {
                                    // No shadow once the content is scrolled to its end and the slider is fully open.
                                    shadowElevation =
                                        if (isScrolledToEnd() && !(sliderOffset < maxSliderHeight())) 0f
                                        else 16.dp.toPx()
                                }
                                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                                .background(DesignSystem.colors.surface)
                                .padding(16.dp)
                        ) {
                            // Shows the loading state while a cancel is in progress.
                            SecondaryDestructiveButton(
                                Modifier.testTag("js_cancel_button"),
                                stringResource(R.string.hired_cancel_dialog_cancel_button),
                                onCancelClicked,
                                loading = searchingState.isCanceling
                            )
                        }
                    },
                    content = {
                        val onJourneyContentEvent = remember { presenter::onJourneyContentEvent }
                        val onSmartBoxEvent = remember { presenter::onSmartBoxEvent }
                        SearchingScreen(
                            state = searchingState,
                            scrollState = scrollState,
                            topOffset = 80.dp,
                            onIntValue = onHeaderHeightChanged,
                            onFloatValue = onContentHeightChanged,
                            onJourneyContentEvent = onJourneyContentEvent,
                            onSmartBoxEvent = onSmartBoxEvent
                        )
                    }
                )

                // These presenter callbacks are captured once. onCounterOfferDialogOpen runs when
                // the cancel sheet opens.
                val onAcceptCounterOffer = remember { presenter::acceptOffer }
                val onRejectCounterOffer = remember { presenter::rejectOffer }
                val onEmitCancelAction = remember { presenter::onCounterOfferPanelAction }
                val onCounterOfferDialogOpen = remember { presenter::onCounterOfferPanelClosed }
                // Local to the composition. The counter offer dialog's cancel callback sets it to
                // true.
                var showCancelDialog by remember { mutableStateOf(false) }
                if (mapState.offers.isNotEmpty()) {
                    CounterOfferDialog(
                        Modifier.testTag("h_counter_offer_dialog"),
                        mapState.offers,
                        mapState.acceptingId,
                        mapState.decliningIds,
                        stringResource(R.string.counter_offer_panel_subtitle, ""),
                        remember { { showCancelDialog = true } },
                        onAcceptCounterOffer,
                        onRejectCounterOffer,
                        searchingState.isCanceling
                    ) {
                        ErrorWhisper(snackbarHostState)
                    }
                }
                // Restarts whenever the flag changes, but calls the presenter only when the flag
                // becomes true.
                LaunchedEffect(showCancelDialog) {
                    if (showCancelDialog) {
                        onCounterOfferDialogOpen()
                    }
                }
                // Closes the sheet when the offers run out, so it does not reopen by itself when
                // new offers arrive.
                LaunchedEffect(mapState.offers) {
                    if (mapState.offers.isEmpty()) {
                        showCancelDialog = false
                    }
                }
                // Also checks for offers, so the sheet never shows without the dialog behind it,
                // even for a frame before the effect resets the flag.
                if (showCancelDialog && mapState.offers.isNotEmpty()) {
                    VerticalBottomSheetDialog(
                        Modifier.testTag("h_counter_offer_cancel_dialog"),
                        remember { { showCancelDialog = false } },
                        remember {
                            { actionId: String ->
                                onEmitCancelAction(actionId)
                                // The chosen action id, such as reject_all or cancel_journey, goes
                                // to the presenter first, and then the sheet closes.
                                showCancelDialog = false
                            }
                        },
                        title = stringResource(R.string.counter_offer_cancel_dialog_title),
                        description = "",
                        options = listOf(
                            VerticalBottomSheetOption(
                                "reject_all",
                                stringResource(R.string.counter_offer_cancel_dialog_item_reject),
                                false
                            ),
                            VerticalBottomSheetOption(
                                "cancel_journey",
                                stringResource(R.string.counter_offer_cancel_dialog_item_cancel),
                                false
                            )
                        ),
                        textOption = VerticalBottomSheetOption("back", stringResource(R.string.general_go_back))
                    )
                }

                // Closing the dialog only tells the presenter. The dialog disappears once the
                // presenter sends a state that is not visible.
                val onCloseAlsalorDialog = remember { presenter::onAlsalorCloseClicked }
                // The presenter tracks and records the dialog as shown when it makes it visible.
                if (alsalorState.isVisible) {
                    AlsalorDialogScreen(
                        Modifier.testTag("h_alsalor_dialog"),
                        alsalorState,
                        onCloseAlsalorDialog
                    )
                }

                val onTransitionInfoDismissed = remember { presenter::onTransitionInfoClosed }
                // Missing fields fall back to empty strings, including the id passed to the
                // presenter when the dialog is closed.
                if (transitionInfo != null) {
                    TransitionInfoDialog(
                        title = transitionInfo?.title ?: "",
                        description = transitionInfo?.message ?: "",
                        onActionClick = { onTransitionInfoDismissed(transitionInfo?.id ?: "") }
                    )
                }
            }
        }
    }

    /**
     * The footer shadow uses this to drop its elevation once the content can scroll no further.
     */
    fun isScrolledToEnd(): Boolean {
        return !scrollState.canScrollForward
    }

    /**
     * Refreshes the slider state. If a listener exists and is not animating, collapse(1) is
     * called; otherwise the keyboard is hidden, which does nothing when no listener exists.
     */
    fun onCollapsedHeightChanged() {
        updateState()
        val slider = sliderListener
        if (slider != null && !slider.isAnimating()) {
            sliderListener?.collapse(1)
        } else {
            sliderListener?.hideKeyboard()
        }
    }

    companion object
}
