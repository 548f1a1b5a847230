/*
 * Renders the hire stage of a journey above a map. A Compose tree inside the view_compose layout
 * draws the screen body and the counter-offer, Alsalor and transition dialogs. The presenter
 * drives it through the HireView callbacks, most of which overwrite one Compose-backed state field
 * so the tree recomposes. The slider's stops come from minHeight and the hidden height, and both
 * depend on heights measured inside Compose; each height callback stores a changed value and calls
 * updateState so the slider picks up new stops. The presenter is injected in onAttach, before
 * onViewCreated builds the content that calls into it.
 */
package app.hire

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import advertisement2.AdvertisementState
import auction.AuctionButtonState
import auction.AuctionFailure
import auction.AuctionViewState
import auction.PriceInputState
import app.gardafen.AuthChallengeType
import app.alerts.showPsd2CreationError as showAuthenticationPrompt
import app.alerts.showPsd2TimeoutError as showVerificationPrompt
import banner2.Banner
import app.carousel.CarouselElement
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.LegacyStatePaymentMethod
import com.cydaza.rider.domain.state.Price
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.presentation.customviews.map.MapMarker as VehicleMarker
import com.cydaza.rider.presentation.utils.whenResumed as runIfAlive
import com.cydaza.slideup.SliderContainer
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import app.counteroffer.CounterOfferDialog
import com.cydaza.rider.databinding.ViewComposeBinding
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialogs.FullBottomSheetDialog as DynamicBottomSheetDialog
import app.dialogs.HorizontalAlertDialog
import dimensions.dpToPx
import selvatix.CounterOfferViewState
import selvatix.ErrorWhisper
import selvatix.TransitionInfoDialog
import app.lifecycle.PresenterField
import app.journey3.NordaVan
import app.quanevan.QuaneVan
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.map.overlay.MapPoint
import app.map.overlay.MarkerType
import app.map.overlay.ZoomLevel
import paymentmethod.PaymentMethodPriceState
import progress.ProgressStatus
import app.slideup.SliderStop
import app.sliderbanner.BannerExpandState as SliderPosition
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import snackbar.SnackbarHost as SnackbarView
import ui.map.BaseMapFragment as StateFragment
import app.layouts.CancelableStateLayout
import app.layouts.SliderState as SliderHeights
import app.journey.ui2.JourneyStopUI as StopUiModel
import theme.AppTheme
import theme.ThemeAccess
import app.ui.utils.formatCurrentTimeWithOffset as toTimeString
import app.alsalor.AlsalorDialogState
import alsalor.compose.AlsalorDialogScreen
import viewbinding.FragmentViewBindingDelegate
import app.imageloader.ImageSource
import app.imageloader.TextWrapper

class HireFragment : StateFragment(), HireView {

    /**
     * Must stay view_compose, because the binding below is ViewComposeBinding, which view binding
     * generates from that same layout.
     */
    override val layoutId: Int =
        R.layout.view_compose

    /**
     * Supplies composeView for setupComposedViews and the root view that the snackbar methods
     * attach to.
     */
    private val binding by FragmentViewBindingDelegate(this, ViewComposeBinding::bind)

    /**
     * Assigned in onAttach; like any lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @PresenterField
    override lateinit var presenter: HirePresenter

    /**
     * Gap above the slider; getSliderBottom subtracts it, and the Compose layout adds it to its
     * bottom margin.
     */
    private val sliderTopMargin by lazy { resources.getDimensionPixelSize(R.dimen.slider_top_margin) }

    /**
     * Added to minHeight only while an ad reports a positive height, as spacing between the ad and
     * the rest.
     */
    val contentMargin by lazy { resources.getDimensionPixelSize(R.dimen.content_margin) }

    /**
     * Returned by getRouteMarkers and drawn by renderMarkers in onQuaneVanChanged and showRoute.
     */
    private val journeyStates =
        listOf(MarkerType.JOURNEY_END, MarkerType.DRIVER, MarkerType.JOURNEY_START)

    /**
     * Returned by getMarkers: only the journey start marker.
     */
    private val startStates = listOf(MarkerType.JOURNEY_START)

    //region View State

    private var loading by mutableStateOf(false)

    /**
     * A plain field, not Compose state; refreshMap sets it to true, showEmptyState sets it to
     * false, and isSwipeEnabled and isSliderEnabled read it.
     */
    private var sliderEnabled: Boolean = true

    override val sliderConfig = SliderContainer.HandlerState(isVisible = true, cornerRadius = 12f)

    /**
     * Evaluated during construction, when view is still null, so minHeight yields 0 here.
     */
    private var lastHeight: Int? = minHeight

    /**
     * Last ad height in pixels reported by Compose; 0 means no ad, which also drops contentMargin
     * from minHeight.
     */
    private var adHeight = 0

    /**
     * Last auction section height reported by Compose, added unchanged into minHeight.
     */
    private var auctionHeight = 0

    // Set while the auto zoom animation runs; camera animations are skipped meanwhile.
    private var isAutoZooming = false

    /**
     * Starts at 132dp converted to pixels and is replaced by the first differing value from
     * onNonScrollablePartHeightUpdated.
     */
    private var sliderHeight = 132.dpToPx()

    /**
     * Written by onVisibleHeightChanged and read inside the offsetProvider lambda given to
     * CancelableStateLayout.
     */
    private var visibleHeight by mutableFloatStateOf(0F)

    /**
     * Passed to HireScreen as feedbackState; showAuctionFailure replaces it.
     */
    private var auctionFailure by mutableStateOf<AuctionFailure>(AuctionFailure.Unknown)

    /**
     * Passed to HireScreen as auctionBidButtonState; showAuctionButtonState replaces it.
     */
    private var auctionButtonState by mutableStateOf<AuctionButtonState>(AuctionButtonState.Idle)

    /**
     * A single screen model; each show method replaces it through copy, so Compose sees a new
     * value and recomposes HireScreen with only the changed field differing.
     */
    private var viewState by mutableStateOf(HireViewState())

    /**
     * A non-empty offers list composes the counter-offer dialog; an empty list removes it and also
     * resets the cancel sheet flag.
     */
    private var counterOfferState by mutableStateOf(CounterOfferViewState())

    /**
     * Renames the generated setter on the JVM to priceInputStateOf; otherwise it would clash with
     * the setPriceInputState override below, which has the same JVM signature.
     */
    @set:JvmName("priceInputStateOf")
    private var priceInputState by mutableStateOf<PriceInputState>(PriceInputState.Default())

    /**
     * Its isVisible flag decides whether AlsalorDialogScreen is composed at all.
     */
    private var alsalorState by mutableStateOf(AlsalorDialogState())

    /**
     * A non-null value composes TransitionInfoDialog; null removes it.
     */
    private var transitionInfo by mutableStateOf<TransitionInfoData?>(null)

    /**
     * showMessage2 posts into this host, and within this class it is rendered only by ErrorWhisper
     * inside the counter-offer dialog.
     */
    private val snackbarHostState = SnackbarHostState()

    /**
     * Created outside composition so isSwipeEnabled can read it; HireScreen receives it as
     * contentScrollState.
     */
    private val scrollState = ScrollState(0)

    /**
     * Rebuilt on every read from the current heights. Index 0 is the expanded stop at minHeight
     * and index 1 is the hidden stop, and onSliderHeightChanged relies on that order.
     */
    override val stops: List<SliderStop>
        get() = listOf(
            SliderStop(minHeight, SliderPosition.EXPANDED),
            SliderStop(getHiddenHeight(), SliderPosition.HIDDEN)
        )

    /**
     * Example: sliderHeight 400, auctionHeight 120, adHeight 200 and contentMargin 16 give 400 +
     * 120 + 16 + 200 = 736. With adHeight 0 the result is 520. The value is 0 while the fragment
     * has no view.
     */
    override val minHeight: Int get() {
        if (view == null) return 0
        return sliderHeight + auctionHeight + if (adHeight > 0) contentMargin + adHeight else 0
    }

    /**
     * Returns the same value as minHeight, exposed as nullable.
     */
    fun getInitialHeight(): Int? {
        return minHeight
    }

    /**
     * The height of the slider's handler, above the content.
     */
    private fun getHeaderHeight(): Int = sliderListener?.sliderContainer?.handlerHeight ?: 0

    /**
     * Example: maxHeight 2000, sliderTopMargin 48 and a handler of 24 give 1928. The handler
     * counts as 0 when no slider container is reachable.
     */
    private fun getSliderBottom(): Int {
        return maxHeight - sliderTopMargin - getHeaderHeight()
    }

    /**
     * The hidden stop equals the slider bottom, so it follows maxHeight and the handler height at
     * the moment of the call.
     */
    fun getHiddenHeight(): Int {
        return getSliderBottom()
    }

    override fun getRouteMarkers(): List<MarkerType> {
        return journeyStates
    }

    override fun getMarkers(): List<MarkerType> {
        return startStates
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if injection returns another presenter type. It must
        // run before any composition or callback touches presenter.
        presenter = injectPresenter() as HirePresenter
    }

    override fun onStart() {
        // The slider is reset before the base onStart runs. When sliderListener or its container
        // is null, nothing is reset.
        sliderListener?.sliderContainer?.resetSlider()
        super.onStart()
    }

    override fun onStop() {
        // The same reset is done before the base onStop, so a stopped screen leaves the slider in
        // its reset state.
        sliderListener?.sliderContainer?.resetSlider()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set after the base setup, once the view, and so the binding, exists.
        setupComposedViews()
    }

    private fun setupComposedViews() {
        binding.composeView.setContent {
            // Dark mode follows the dark_theme_enabled boolean resource passed to AppTheme.
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                // bottomMargin is computed at composition time. offsetProvider is a lambda, so the
                // current min, hidden and visible heights are read whenever the layout calls it.
                CancelableStateLayout(
                    onCancelClick = presenter::onCancelJourneyTapped,
                    cancelButtonText = stringResource(R.string.hired_cancel_dialog_cancel_button),
                    bottomMargin = sliderTopMargin + getHeaderHeight(),
                    isLoading = loading,
                    offsetProvider = { SliderHeights(minHeight, getHiddenHeight(), visibleHeight) }
                ) {
                    // The three height callbacks feed the slider geometry. The update-bid callback
                    // drops a null amount instead of sending it.
                    HireScreen(
                        onOriginDropOffClicked = presenter::onRouteTapped,
                        onAdvertisementClicked = presenter::onAdBannerTapped,
                        onLanmeRoClicked = presenter::onInfoTapped,
                        onAdHeightChanges = ::onAdHeightChanges,
                        onAuctionHeightChanges = ::onAuctionHeightChanges,
                        onFixedPartHeightUpdated = ::onNonScrollablePartHeightUpdated,
                        onLoyaltyBannerClicked = presenter::onLoyaltyBenefitTapped,
                        onUpdateBidClicked = { amount, currency -> amount?.let { presenter.sendBid(it, currency) } },
                        onPriceInfoClick = presenter::onPriceInfoTapped,
                        hireViewState = viewState,
                        contentScrollState = scrollState,
                        feedbackState = auctionFailure,
                        auctionBidButtonState = auctionButtonState
                    )
                }

                // These presenter references are passed down as plain callbacks to the dialogs
                // below.
                val onAcceptCounterOffer = presenter::acceptCounterOffer
                val onRejectCounterOffer = presenter::rejectCounterOffer
                val onCancelAction = presenter::onCounterOfferActionTapped
                val onCounterOfferDialogOpen = presenter::onCounterOffersClosed

                // The formatted bid is cached until auctionInfo changes; a null result becomes an
                // empty string in the dialog subtitle.
                val formattedBid = remember(viewState.auctionInfo) {
                    viewState.auctionInfo?.formatPrice()
                }

                // A flag local to this composition; the counter-offer dialog's close action sets
                // it to true.
                var showCounterOfferCancelDialog by remember {
                    mutableStateOf(false)
                }

                // The dialog exists only while offers are present; counterOfferState supplies the
                // offer being accepted and the ids being declined.
                if (counterOfferState.offers.isNotEmpty()) {
                    CounterOfferDialog(
                        modifier = Modifier.testTag("h_counter_offer_dialog"),
                        subtitle = stringResource(
                            R.string.counter_offer_panel_subtitle,
                            formattedBid ?: ""
                        ),
                        counterOffers = counterOfferState.offers,
                        selectedOfferId = counterOfferState.acceptingId,
                        decliningOfferIds = counterOfferState.decliningIds,
                        isBusy = loading,
                        onClose = { showCounterOfferCancelDialog = true },
                        onAccept = onAcceptCounterOffer,
                        onDecline = onRejectCounterOffer
                    ) {
                        // Shows snackbars posted to snackbarHostState, including those from
                        // showMessage2.
                        ErrorWhisper(snackbarHostState)
                    }
                }

                // Keyed on the flag, so the presenter is called each time the flag becomes true,
                // and a change to false does nothing.
                LaunchedEffect(showCounterOfferCancelDialog) {
                    if (showCounterOfferCancelDialog) {
                        onCounterOfferDialogOpen()
                    }
                }

                // When the presenter clears the offers, the flag is reset so the cancel sheet does
                // not reopen with the next batch of offers.
                LaunchedEffect(counterOfferState.offers) {
                    if (counterOfferState.offers.isEmpty()) {
                        showCounterOfferCancelDialog = false
                    }
                }

                // Both conditions are checked, so the sheet never shows for an empty offer list,
                // even before the effect above has reset the flag.
                if (showCounterOfferCancelDialog && counterOfferState.offers.isNotEmpty()) {
                    // The selected actionId goes unchanged to onCounterOfferActionTapped, so the
                    // reject_all and cancel_journey ids must match what the presenter expects.
                    // Both a selection and a dismissal clear the flag.
                    VerticalBottomSheetDialog(
                        modifier = Modifier.testTag("h_counter_offer_cancel_dialog"),
                        title = stringResource(R.string.counter_offer_cancel_dialog_title),
                        description = "",
                        options = listOf(
                            VerticalBottomSheetOption(
                                actionId = "reject_all",
                                text = stringResource(R.string.counter_offer_cancel_dialog_item_reject),
                                isPrimary = false
                            ),
                            VerticalBottomSheetOption(
                                actionId = "cancel_journey",
                                text = stringResource(R.string.counter_offer_cancel_dialog_item_cancel),
                                isPrimary = false
                            )
                        ),
                        textOption = VerticalBottomSheetOption(
                            actionId = "back",
                            text = stringResource(R.string.general_go_back)
                        ),
                        onDismissRequest = {
                            showCounterOfferCancelDialog = false
                        },
                        onActionSelected = { actionId ->
                            onCancelAction(actionId)
                            showCounterOfferCancelDialog = false
                        }
                    )
                }

                val onCloseAlsalorDialog = presenter::onAlsalorDismissed

                // The presenter reports the dialog as shown when it makes it visible.
                if (alsalorState.isVisible) {
                    // Closing only calls the presenter. The dialog stays until the presenter sends
                    // a state whose isVisible is false.
                    AlsalorDialogScreen(
                        modifier = Modifier.testTag("h_alsalor_dialog"),
                        state = alsalorState,
                        onCloseTap = onCloseAlsalorDialog
                    )
                }

                val onTransitionInfoDismissed = presenter::onTransitionInfoActionTapped

                // transitionInfo is a delegated var and cannot be smart cast, so it is read again
                // with ?.; a missing title, message or id becomes an empty string.
                if (transitionInfo != null) {
                    val title = transitionInfo?.title ?: ""
                    val message = transitionInfo?.message ?: ""

                    // The click handler reads transitionInfo when it fires, so it reports the id
                    // of the data current at that moment.
                    TransitionInfoDialog(
                        title = title,
                        description = message,
                        onActionClick = { onTransitionInfoDismissed(transitionInfo?.id ?: "") }
                    )
                }
            }
        }
    }

    /**
     * The base handling runs first, then the route markers are redrawn for the new state.
     */
    override fun onQuaneVanChanged(state: QuaneVan) {
        super.onQuaneVanChanged(state)
        renderMarkers(getRouteMarkers(), state)
    }

    override fun onVisibleHeightChanged(visibleHeight: Float) {
        this.visibleHeight = visibleHeight
    }

    override fun isSwipeEnabled(): Boolean {
        // A swipe is allowed only while the slider is enabled and the content cannot scroll
        // backward, that is, while it sits at its top.
        return sliderEnabled && !scrollState.canScrollBackward
    }

    override fun isSliderEnabled(): Boolean {
        return sliderEnabled
    }

    override fun setSliderEnabled(enabled: Boolean) {
        sliderEnabled = enabled
    }

    override fun showMessage2(message: String) {
        // showSnackbar suspends until the snackbar is dismissed, so it is launched in
        // lifecycleScope, which cancels it when the lifecycle is destroyed.
        lifecycleScope.launch {
            snackbarHostState.showSnackbar(message)
        }
    }

    override fun showMessage(message: String) {
        // Attaches an ERROR-typed snackbar to the binding root, outside the Compose host.
        SnackbarView.show(binding.root, SnackbarMessage(TextWrapper(message), SnackbarType.ERROR))
    }

    override fun showWarning(message: String) {
        SnackbarView.show(binding.root, SnackbarMessage(TextWrapper(message), SnackbarType.SUCCESS))
    }

    /**
     * Builds a sheet with one action, whose click passes its String to onAccept; the top close
     * button calls onReject.
     */
    override fun showConfirmDialog(onAccept: (String) -> Unit, onReject: () -> Unit) {
        val title = getString(R.string.request_notification_alert_title)
        val subtitle = getString(R.string.request_notification_alert_subtitle)
        val icon = ImageSource.ResourceSource(R.drawable.logo)
        val description =
            BottomSheetDynamicOptionItem(text = getString(R.string.request_notification_alert_activate), onClicked = onAccept)

        val config = BottomSheetDialogConfiguration(
            title = title,
            description = subtitle,
            image = icon,
            actions = listOf(description),
            dialogCancellable = true,
            showCloseTopButton = true,
            onCloseTopButtonTap = onReject
        )

        (activity as? androidx.appcompat.app.AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.runIfAlive {
                // The sheet shows only when the activity is an AppCompatActivity; the dialog class
                // name serves as the fragment tag.
                appCompatActivity.runOnUiThread {
                    DynamicBottomSheetDialog.newInstance(config)
                        .show(appCompatActivity.supportFragmentManager, DynamicBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun showPermissionsDeniedDialog(onAccept: () -> Unit) {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.runIfAlive {
                appCompatActivity.runOnUiThread {
                    // Only onPositive is wired here, so the cancel button reaches no caller
                    // callback.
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

    override fun showConfirmationDialog(configuration: BottomSheetDialogConfiguration) {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.runIfAlive {
                appCompatActivity.runOnUiThread {
                    // Shows the caller's configuration unchanged, in the same way as
                    // showConfirmDialog.
                    DynamicBottomSheetDialog.newInstance(configuration)
                        .show(appCompatActivity.supportFragmentManager, DynamicBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun applyConfiguration(configuration: BottomSheetDialogConfiguration) {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.runIfAlive {
                appCompatActivity.runOnUiThread {
                    // Does the same as showConfirmationDialog, so each call adds another sheet
                    // under the same tag.
                    DynamicBottomSheetDialog.newInstance(configuration)
                        .show(appCompatActivity.supportFragmentManager, DynamicBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun showBannerContent(bannerContent: Banner) {
        showContent(bannerContent)
    }

    override fun showAdvertisement(advertisementState: AdvertisementState?) {
        viewState = viewState.copy(advertisementState = advertisementState)
    }

    override fun hideKeyboard() {
        // Clears only advertisementState; every other field of viewState is kept.
        viewState = viewState.copy(advertisementState = null)
    }

    override fun showStops(stops: List<Stop>) {
        // Stops without an eta get no time text. Otherwise the eta is formatted with the hh:mm aa
        // pattern and wrapped in a TextWrapper.
        val newStops = stops.map { stop ->
            StopUiModel.toJourneyStopUi(stop) {
                stop.eta?.toTimeString("hh:mm aa")?.let { TextWrapper(it) }
            }
        }.toImmutableList()
        // An immutable list from kotlinx.collections.immutable, which Compose treats as stable.
        viewState = viewState.copy(stopsState = newStops)
    }

    override fun showCarousel(item: CarouselElement) {
        viewState = viewState.copy(carouselItem = item)
    }

    override fun showProgressStates(progressStates: ImmutableList<ProgressStatus>) {
        viewState = viewState.copy(progressStates = progressStates)
    }

    override fun showLoyaltyBanner(shouldShow: Boolean) {
        viewState = viewState.copy(showLoyaltyBanner = shouldShow)
    }

    override fun showAuctionViewState(auctionViewState: AuctionViewState?) {
        viewState = viewState.copy(auctionInfo = auctionViewState)
    }

    override fun showAuctionFailure(state: AuctionFailure) {
        auctionFailure = state
    }

    override fun showAuctionButtonState(state: AuctionButtonState) {
        auctionButtonState = state
    }

    override fun showCounterOffers(state: CounterOfferViewState) {
        counterOfferState = state
    }

    override fun showSubtitle(text: String) {
        // Reads the current event value synchronously and emits a copy in which only text and
        // showDivider change.
        events.setAndEmit(events.getValueSync().copy(text = text, showDivider = true))
    }

    override fun resetScroll() {
        // Clears the subtitle text and hides the divider, undoing showSubtitle.
        events.setAndEmit(events.getValueSync().copy(text = null, showDivider = false))
    }

    override fun showNordaVan(nordaVan: NordaVan?, action: AuthChallengeType) {
        // The prompt's callback hands the original nordaVan and action back to the presenter.
        showAuthenticationPrompt { presenter.onErrorActionTapped(nordaVan, action) }
    }

    override fun showNordaVanVerification(nordaVan: NordaVan?, action: AuthChallengeType) {
        showVerificationPrompt { presenter.onErrorActionDismissed(nordaVan, action) }
    }

    override fun showTransitionInfo(transitionInfoData: TransitionInfoData?) {
        transitionInfo = transitionInfoData
    }

    override fun showAlsalorState(state: AlsalorDialogState) {
        alsalorState = state
    }

    override fun animateMap(state: QuaneVan, showPulseAnimation: Boolean, showAutoZoomAnimation: Boolean) {
        // MEDIUM is used only when both animations are requested. For example, a pulse alone or a
        // zoom alone both use DEFAULT.
        val zoomLevel = if (showPulseAnimation && showAutoZoomAnimation) {
            ZoomLevel.MEDIUM
        } else {
            ZoomLevel.DEFAULT
        }

        // Skipped while an auto zoom runs, so a new centering cannot interrupt it.
        if (!isAutoZooming) {
            // The pulse and the zoom run in the completion callback, after centering has finished.
            mapView?.centerMapCameraAtPoint(MapPoint(state.location.point), zoomLevel) {
                if (showPulseAnimation) {
                    focusPoint(state.location.point)
                }

                if (showAutoZoomAnimation) {
                    // The flag is set before moveCameraTo and cleared on both completion and
                    // cancel, so a cancelled zoom does not block later centering.
                    isAutoZooming = true
                    mapView?.moveCameraTo(MapPoint(state.location.point), ZoomLevel.MAX.level,
                        completion = { isAutoZooming = false }, cancel = { isAutoZooming = false })
                    // The presenter is told right after the zoom starts, not when it ends.
                    presenter.onAutoZoomAnimated()
                }
            }
        }
    }

    override fun showPaymentMethod(legacyStatePaymentMethod: LegacyStatePaymentMethod?, price: Price?) {
        // The info icon is always shown; the title, icon and price stay null when the method or
        // price is missing.
        viewState = viewState.copy(
            paymentMethodPriceState = PaymentMethodPriceState(
                paymentMethodTitle = legacyStatePaymentMethod?.title,
                paymentMethodIconUrl = legacyStatePaymentMethod?.iconUrl,
                priceTitle = getString(R.string.journey_state_estimated_price),
                priceFormatted = price?.priceFormatted,
                shouldShowInfoIcon = true
            )
        )
    }

    override fun showNearbyVehicles(vehicles: Collection<VehicleMarker>) {
        mapView?.drawVehicles(vehicles)
    }

    override fun refreshMap() {
        // Undoes showEmptyState: the slider is enabled again and the handler icon is shown.
        setSliderEnabled(true)
        sliderListener?.sliderContainer?.setHandlerIconVisibility(true)
    }

    override fun showRoute(state: QuaneVan) {
        renderMarkers(getRouteMarkers(), state)
    }

    override fun hideBanner() {
        collapseAndRefresh()
    }

    /**
     * The auction part changes the slider's content, so the stops are published again.
     */
    override fun onAuctionAvailable() {
        updateState()
    }

    override fun setPriceInputState(state: PriceInputState) {
        priceInputState = state
    }

    override fun showMiniGame() {
        getJourneyActivity()?.showNorveZo()
    }

    override fun hideMiniGame() {
        getNorveZoView()?.stop2()
    }

    override fun hideProgress() {
        // Ends progress by clearing the same loading flag used for cancelling.
        setCancelInProgress(false)
    }

    override fun showEmptyState() {
        setSliderEnabled(false)
        sliderListener?.sliderContainer?.setHandlerIconVisibility(false)
    }

    override fun setCancelInProgress(loading: Boolean) {
        // loading feeds both CancelableStateLayout.isLoading and the counter-offer dialog's
        // isBusy.
        this.loading = loading
    }

    override fun showCancelError() {
        SnackbarView.show(
            binding.root,
            SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR)
        )
    }

    override fun onSlideStart() {
        super.onSlideStart()
        // Stops are published again at the start of each slide, so the slider uses the current
        // heights.
        updateState()
    }

    fun onContentSizeChanged() {
        // A public hook for content size changes that publishes the stops again.
        updateState()
    }

    private fun onBackNavigation() {
        // Hides NorveZo; onSliderHeightChanged calls it when the slider is expanded.
        getJourneyActivity()?.hideNorveZo()
    }

    /**
     * contentHeight equal to the lowest stop is reported as collapsed; anything taller falls into
     * the second branch and counts as expanded; anything shorter changes neither. Stops come
     * straight from stops, so index 0 is the min height and index 1 the hidden height.
     */
    override fun onSliderHeightChanged(sliderTrimmedHeight: Int, contentHeight: Int) {
        // Reads stops once, so both positions come from the same snapshot of heights.
        val stops = this.stops

        when (contentHeight) {
            stops[0].position -> {
                getJourneyActivity()?.showNorveZo()
            }

            in stops[0].position..Int.MAX_VALUE -> {
                onBackNavigation()
                getJourneyActivity()?.onSliderExpanded()
            }

            else -> Unit
        }

        if (stops.size > 1) {
            // Example: with stops at 500 and 1900 and contentHeight 1200, (1200 - 500) / 1400 =
            // 0.5, so alpha is 0.5. At 500 the alpha is 1, at 1900 or above it is 0, and below 500
            // the ratio clamps to 0, so the alpha is 1.
            getJourneyActivity()?.setNorveZoAlpha(
                1 - ((contentHeight - stops[0].position).toFloat() /
                        (stops[1].position - stops[0].position)).coerceIn(0.0f, 1.0f)
            )
        }
    }

    /**
     * Compose reports sizes on every layout, so stops are recomputed only on a real change.
     * updateState publishes the new stops; without it the slider would keep the old ones.
     */
    private fun onAdHeightChanges(adHeight: Int) {
        if (this.adHeight != adHeight) {
            this.adHeight = adHeight
            updateState()
        }
    }

    private fun onAuctionHeightChanges(auctionHeight: Int) {
        // Uses the same guard as onAdHeightChanges, applied to the auction section height.
        if (this.auctionHeight != auctionHeight) {
            this.auctionHeight = auctionHeight
            updateState()
        }
    }

    /**
     * The non-scrollable part replaces the 132dp default used by minHeight. Stops are
     * recomputed only when the measured height differs.
     */
    private fun onNonScrollablePartHeightUpdated(height: Int) {
        if (sliderHeight != height) {
            sliderHeight = height
            updateState()
        }
    }

    companion object
}
