/*
 * Shows a booked vehicle on a map screen and acts as the view for a CheckoutState presenter, which
 * is assigned in onAttach and then drives the screen through the overridden callbacks. Those
 * callbacks draw routes, points and the vehicle marker, fill in the asset details, and open
 * dialogs or snackbars. User taps go straight back to the presenter. The Compose header and the
 * advertisement banner read two snapshot-state fields, uiState and advertisement, so assigning
 * those fields recomposes the content set up in setupViews. When a route becomes ready or an
 * advertisement arrives, the slider is reset after the next layout pass, so it measures the
 * content already laid out.
 */
package app.mibenix

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.asstate.ActionStateHeaderState
import ui.asstate.TrunkTootAction
import ui.asstate.headerView
import advertisement2.AdvertisementBanner
import advertisement2.AdvertisementBannerUIData
import app.assets.isMoped
import app.assets.display.FragmentDialogs
import app.assets.display.formatDuration
import app.assets.display.formatterFor
import app.assets.display.toMapItem
import app.booking.cancel.CancelReasonEvent
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapView
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import databinding.FragmentAssetSharingBookedBinding
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.dialogs.VerticalBottomSheetDialog
import app.map.overlay.MapPoint
import app.map.overlay.MapPointList
import app.map.overlay.ZoomLevel
import app.lifecycle.PresenterField
import welnetec.MibeNixJourneyUi
import ui.map.BaseMapFragment
import maps.route.RouteSegmentFactory
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme.AppTheme
import transportmode.TransportMode
import app.imageloader.TextWrapper
import app.imageloader.asResource
import com.cydaza.rider.presentation.utils.loadImage as loadUrl
import app.imageloader.setVisible
import ralnorel.RalnoRel
import viewbinding.FragmentViewBindingDelegate
import app.ui.utils.runOnNextGlobalLayout
import app.ui.utils.runOnNextLayoutChange
import kotlin.NoWhenBranchMatchedException

class MibeNixBookedFragment : BaseMapFragment(), BookedView {

    /**
     * Bound from the fragment's view through bind, so every member that touches binding needs the
     * view to exist, from setupViews until the view is destroyed.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentAssetSharingBookedBinding::bind)

    /**
     * lateinit: it is set in onAttach, so any view callback or click that arrives before attach
     * would throw UninitializedPropertyAccessException.
     */
    @PresenterField
    override lateinit var presenter: CheckoutState

    override val layoutId: Int = R.layout.fragment_asset_sharing_booked

    /**
     * Keeps the slider handle hidden and gives the slider a 12f corner radius.
     */
    override val sliderConfig: SliderContainer.HandlerState = SliderContainer.HandlerState(
        isVisible = false,
        cornerRadius = 12f,
    )

    override val toolbarConfiguration = ToolbarConfig(
        leftConfig = ToolbarConfig.LeftButtonType.NONE,
    )

    /**
     * Compose state read by renderAdvertisementBanner. When it is null, no banner is emitted, and
     * each new assignment recomposes adComposeView.
     */
    private var advertisement by mutableStateOf<AdvertisementBannerUIData?>(value = null)

    /**
     * Header state shared by several callbacks. Each update goes through copy, so the fields set
     * elsewhere (actionStyle, actionEnabled, actionLoading) survive the change.
     */
    private var uiState by mutableStateOf(
        ActionStateHeaderState(),
    )

    // Re-anchors the slider once the state container has been laid out again
    private fun updateSlider() {
        // Runs onSliderReset from a layout-change callback instead of at once, so the reset sees
        // the container sizes that result from the content change that triggered it.
        binding.stateContainer.runOnNextLayoutChange { onSliderReset() }
    }

    private fun drawMapPoint(mapPoint: MapPoint, animated: Boolean, mapView: MapView) {
        // Always uses ZoomLevel.DEFAULT. The caller's animated flag decides whether the camera
        // moves with an animation or jumps.
        mapView.centerMapCameraAtPoint(mapPoint, ZoomLevel.DEFAULT, animated)
    }

    /**
     * The View parameter only gives this method the shape of a click listener, so it can be passed
     * to setOnClickListener as a method reference.
     */
    private fun onStartClicked(view: View) {
        presenter.onStartClicked()
    }

    private fun onCancelClicked(view: View) {
        // A tap on the cancel button is forwarded to presenter.onSupportClicked.
        presenter.onSupportClicked()
    }

    private fun onMoreInfoClicked() {
        // Wired to assetCostView.onMoreInfoPressed in setupViews, and forwards to
        // presenter.onBookClicked.
        presenter.onBookClicked()
    }

    @Composable
    private fun setupBookedContent() {
        // The theme's dark mode follows the dark_theme_enabled boolean resource, not the system
        // setting.
        AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
            renderBookedTitle()
        }
    }

    @Composable
    private fun renderBookedTitle() {
        // The title comes from a string resource and is set on a copy at each composition, so the
        // header text stored in uiState is never shown.
        val title = getString(R.string.movo_booked_title)
        // This reads uiState, so each assignment to uiState recomposes the header. A tap on the
        // header action calls presenter.onTootClicked.
        headerView(
            onClick = presenter::onTootClicked,
            headerState = uiState.copy(
                headerText = title,
            ),
        )
    }

    @Composable
    private fun renderAdvertisementContent() {
        AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
            renderAdvertisementBanner()
        }
    }

    @Composable
    private fun renderAdvertisementBanner() {
        // Copied to a local so the null check can smart-cast a delegated property. When the value
        // is null, nothing is emitted.
        val adData = advertisement
        if (adData != null) {
            // Horizontal padding of 16dp and top padding of 8dp. A tap on the banner calls
            // presenter.onBannerDataReceived.
            AdvertisementBanner(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                data = adData,
                onClick = presenter::onBannerDataReceived
            )
        }
    }

    private fun onSliderReset() {
        // Refreshes the base class state first, then collapses the slider with 0. When
        // sliderListener is null, only the refresh happens.
        updateState()
        sliderListener?.collapse(0)
    }

    private companion object {
        /**
         * Padding shared by fitBounds in showPoints and by showNewRoutes in showRoute.
         */
        private const val MAP_PADDING = 42
    }

    override fun onRouteReady() {
        super.onRouteReady()
        // Two steps: first it waits for the next global layout after the route is handled, and
        // then it registers the layout-change reset in updateSlider.
        view?.runOnNextGlobalLayout { updateSlider() }
    }

    override fun moveToMapPoint(mapPoint: MapPoint, animated: Boolean) {
        // Unlike the mapView?. calls elsewhere, this goes through runOnMap, which hands the map
        // instance to the block.
        runOnMap {
            drawMapPoint(mapPoint, animated, it)
        }
    }

    override fun showPoints(points: List<Point>) {
        // Each domain Point is wrapped in a MapPoint, and the camera is fitted to their bounds
        // with MAP_PADDING. An empty list is passed on unchanged.
        mapView?.fitBounds(MapPointList(points.map { MapPoint(it) }), MAP_PADDING)
    }

    override fun clearMapPoints() {
        mapView?.clearRoutes()
    }

    override fun showRoute(route: String) {
        // A non-empty encoded route becomes one walking segment drawn in color_polyline. An empty
        // string instead recenters on the user, and this branch does not clear any routes.
        if (route.isNotEmpty()) {
            val segment = RouteSegmentFactory.buildEncodedSegment(route, R.color.color_polyline)
            mapView?.showNewRoutes(TransportMode.WALKING, listOf(segment), MAP_PADDING)
        } else {
            mapView?.recenterOnUser()
        }
    }

    override fun showAdvertisement(advertisement: AdvertisementBannerUIData?) {
        // The reset is registered before the state change, so the layout caused by the banner
        // recomposing is the one that triggers onSliderReset.
        updateSlider()
        this.advertisement = advertisement
    }

    override fun showJourneyDetails(details: MibeNixJourneyUi) {
        val asset = details.asset.asset
        // Copies the start button's current enabled state, which setTootEnabled sets.
        // setCancelEnabled writes the same actionEnabled field, so whichever call runs last wins.
        val enableButton = binding.startButton.isEnabled
        uiState = uiState.copy(
            actionStyle = if (details.asset.supportedAsset.type.isMoped()) TrunkTootAction.TOOT else TrunkTootAction.NONE,
            actionEnabled = enableButton
        )

        binding.assetName.text = details.asset.supportedAsset.name
        binding.assetReference.text = asset.name
        // The summary text comes from a formatter chosen by the asset's provider.
        binding.assetAutonomy.text = details.asset.asset.provider.formatterFor().summarizeWithContext(requireContext(), asset)

        binding.assetIcon.loadUrl(details.asset.supportedAsset.icon.bookedUrl)

        // The cost view is shown only when both additionalCosts and its formattedBookingCost are
        // non-null. Otherwise it is hidden and given a null price.
        val extraCosts = details.asset.supportedAsset.additionalCosts?.formattedBookingCost
        binding.assetCostView.setVisible(extraCosts != null)
        binding.assetCostView.priceText = extraCosts

        // Draws the booked asset as a single-item vehicle list.
        mapView?.drawVehiclesAnimated(listOf(details.asset.toMapItem()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if injectPresenter returns any other type.
        presenter = injectPresenter() as CheckoutState
    }

    override fun isExpandable(): Boolean {
        // Every back request is handed to the presenter, and the method returns true no matter
        // what the presenter does.
        presenter.onBackPressed()
        return true
    }

    override fun dismissPopup() {
        // FragmentDialogs supplies showGenericError as a member extension, which is why it is
        // called inside with.
        with(FragmentDialogs) { showGenericError() }
    }

    override fun setTootEnabled(enabled: Boolean) {
        // An enabled button gets the start label and a disabled one gets the approach label. For
        // example, setInUnlockRange(false) disables the button and shows
        // movo_booked_approach_to_start.
        binding.startButton.isEnabled = enabled
        val tootText = when {
            enabled -> R.string.movo_booked_start
            enabled.not() -> R.string.movo_booked_approach_to_start
            else -> throw NoWhenBranchMatchedException()
        }
        binding.startButton.setText(tootText)
    }

    override fun setLoadingState(isLoading: Boolean) {
        // Only the header's loading flag changes here. The start button's spinner is controlled
        // separately, by setLoading.
        uiState = uiState.copy(
            actionLoading = isLoading
        )
    }

    override fun setOnAcceptClicked(acceptListener: () -> Unit) {
        // The dialog appears only when the host activity is an AppCompatActivity. It is deferred
        // through whenResumed, posted to the UI thread, and tagged with the dialog class name.
        // Accept runs the listener the caller passed in.
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            appCompatActivity.runOnUiThread {
                VerticalAlertDialog.create(
                    VerticalAlertDialogConfiguration(
                        image = R.drawable.ic_movo_expired_booked.asResource(),
                        titleText = TextWrapper(R.string.movo_booked_expired_dialog_title),
                        descriptionText = TextWrapper(R.string.movo_booked_expired_dialog_description),
                        acceptButtonText = TextWrapper(R.string.movo_generic_error_booking_action),
                        onAccept = { acceptListener() }
                    )
                ).show(appCompatActivity.supportFragmentManager, VerticalAlertDialog::class.java.name)
            }
        }
    }

    override fun hideBookedDetails() {
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            appCompatActivity.runOnUiThread {
                // Shows a new RalnoRel instance, tagged with its class name, using the same
                // resumed and UI-thread path.
                RalnoRel.newInstance().show(appCompatActivity.supportFragmentManager, RalnoRel::class.java.name)
            }
        }
    }

    override fun showBookingExpired() {
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            appCompatActivity.runOnUiThread {
                // Confirmation sheet with two options. The "no" option sets no onClicked. The
                // destructive "yes" option calls presenter.onShareClicked. The sheet can be
                // dismissed.
                VerticalBottomSheetDialog.create(
                    BottomSheetDialogConfiguration(
                        title = getString(R.string.movo_cancel_title),
                        description = getString(R.string.movo_cancel_description),
                        image = null,
                        actions = listOf(
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.movo_cancel_no),
                                style = ActionStyle.TERTIARY
                            ),
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.movo_cancel_yes),
                                style = ActionStyle.DESTRUCTIVE,
                                onClicked = { presenter.onShareClicked() }
                            )
                        ),
                        dialogCancellable = true
                    )
                ).show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    override fun setStartEnabled(enabled: Boolean) {
        // This enables or disables binding.cancelButton. The start button's enabled state is set
        // by setTootEnabled.
        binding.cancelButton.isEnabled = enabled
    }

    override fun setCancelEnabled(isEnabled: Boolean) {
        // Updates the header action's enabled flag, which is the same field showJourneyDetails
        // fills from the start button.
        uiState = uiState.copy(
            actionEnabled = isEnabled
        )
    }

    override fun showStartFailed() {
        // The error snackbar is anchored to stateContainer. showActionError below follows the same
        // pattern with a different message.
        SnackbarHost.show(
            binding.stateContainer,
            SnackbarMessage(
                message = TextWrapper(R.string.movo_unsupported_error_title),
                type = SnackbarType.ERROR
            )
        )
    }

    override fun showActionError() {
        SnackbarHost.show(
            binding.stateContainer,
            SnackbarMessage(
                message = TextWrapper(R.string.movo_action_error_title),
                type = SnackbarType.ERROR
            )
        )
    }

    override fun setLoading(isLoading: Boolean) {
        // Only the start button's loading indicator changes here. showStartingJourney turns it on,
        // and only a later setLoading(false) turns it off.
        binding.startButton.setLoading(isLoading)
    }

    override fun showStartingJourney() = setLoading(true)

    /**
     * Being in unlock range maps directly onto setTootEnabled, which sets both the start button's
     * enabled state and its label.
     */
    override fun setInUnlockRange(inRange: Boolean) = setTootEnabled(inRange)

    override fun showJourney(details: MibeNixJourneyUi?) {
        // The view event is tracked before the activity check, so it is recorded even when the
        // sheet is never shown.
        presenter.trackEvent(CancelReasonEvent.ViewEvent)
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            appCompatActivity.runOnUiThread {
                // The five reason options differ only in their text and their CancelReasonEvent
                // subtype. Each one sends the asset id, type rawValue and provider name.
                VerticalBottomSheetDialog.create(
                    BottomSheetDialogConfiguration(
                        title = getString(R.string.movo_booked_cancel_reasons_dialog_alert_title),
                        description = getString(R.string.movo_booked_cancel_reasons_dialog_alert_subtitle),
                        image = null,
                        actions = listOf(
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.movo_booked_cancel_reasons_dialog_alert_can_not_start_button),
                                style = ActionStyle.TERTIARY,
                                onClicked = {
                                    val assetId = details?.asset?.asset?.id.orEmpty()
                                    val assetName = details?.asset?.asset?.type?.rawValue.orEmpty()
                                    val assetProvider = details?.asset?.asset?.provider?.name.orEmpty()
                                    presenter.onEvent(CancelReasonEvent.CannotStartTapEvent(assetId = assetId, assetType = assetName, provider = assetProvider))
                                }
                            ),
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.movo_booked_cancel_reasons_dialog_alert_damaged_vehicle_button),
                                style = ActionStyle.TERTIARY,
                                onClicked = {
                                    val assetId = details?.asset?.asset?.id.orEmpty()
                                    val assetName = details?.asset?.asset?.type?.rawValue.orEmpty()
                                    val assetProvider = details?.asset?.asset?.provider?.name.orEmpty()
                                    presenter.onEvent(CancelReasonEvent.DamagedTapEvent(assetId = assetId, assetType = assetName, provider = assetProvider))
                                }
                            ),
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.movo_booked_cancel_reasons_dialog_alert_vehicle_not_found_button),
                                style = ActionStyle.TERTIARY,
                                onClicked = {
                                    val assetId = details?.asset?.asset?.id.orEmpty()
                                    val assetName = details?.asset?.asset?.type?.rawValue.orEmpty()
                                    val assetProvider = details?.asset?.asset?.provider?.name.orEmpty()
                                    presenter.onEvent(CancelReasonEvent.VehicleNotFoundEvent(assetId = assetId, assetType = assetName, provider = assetProvider))
                                }
                            ),
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.movo_booked_cancel_reasons_dialog_alert_testing_button),
                                style = ActionStyle.TERTIARY,
                                onClicked = {
                                    val assetId = details?.asset?.asset?.id.orEmpty()
                                    val assetName = details?.asset?.asset?.type?.rawValue.orEmpty()
                                    val assetProvider = details?.asset?.asset?.provider?.name.orEmpty()
                                    presenter.onEvent(CancelReasonEvent.TestingTapEvent(assetId = assetId, assetType = assetName, provider = assetProvider))
                                }
                            ),
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.movo_booked_cancel_reasons_dialog_alert_other_button),
                                style = ActionStyle.TERTIARY,
                                onClicked = {
                                    val assetId = details?.asset?.asset?.id.orEmpty()
                                    val assetName = details?.asset?.asset?.type?.rawValue.orEmpty()
                                    val assetProvider = details?.asset?.asset?.provider?.name.orEmpty()
                                    presenter.onEvent(CancelReasonEvent.OtherTapEvent(assetId = assetId, assetType = assetName, provider = assetProvider))
                                }
                            )
                        ),
                        dialogCancellable = true
                    )
                ).show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    override fun showBookedError() {
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.whenResumed {
            appCompatActivity.runOnUiThread {
                // Active-journey alert with an image and a single action, which calls
                // presenter.trackPageView.
                VerticalBottomSheetDialog.create(
                    BottomSheetDialogConfiguration(
                        title = getString(R.string.movo_active_journey_alert_title),
                        description = getString(R.string.asset_sharing_active_journey_alert_message),
                        image = R.drawable.ic_asset_sharing_active_journey.asResource(),
                        actions = listOf(
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.movo_active_journey_alert_action_message),
                                style = ActionStyle.TERTIARY,
                                onClicked = { presenter.trackPageView() }
                            )
                        ),
                        dialogCancellable = true
                    )
                ).show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        // Click listeners are attached once the base views exist. Both buttons use method
        // references, so the View argument is passed through.
        binding.startButton.setOnClickListener(::onStartClicked)
        binding.cancelButton.setOnClickListener(::onCancelClicked)

        binding.assetCostView.onMoreInfoPressed = ::onMoreInfoClicked
        // Each ComposeView gets its content once. After that it updates only by recomposing when
        // uiState or advertisement changes.
        binding.stateHeader.setContent {
            setupBookedContent()
        }

        binding.adComposeView.setContent {
            renderAdvertisementContent()
        }
    }

    override fun showReservedTime(time: Long) {
        time.formatDuration().let {
            // The destructuring follows the component order of the value formatDuration returns:
            // seconds, then minutes, then hours.
            val (secondsText, minutesText, hoursText) = it

            // Any numeric hours value other than zero selects the hours format. For example,
            // ("05","30","01") shows hours "01" and minutes "30". ("05","30","00") instead shows
            // minutes "30" and seconds "05". A non-numeric hours string throws
            // NumberFormatException.
            if (hoursText.toInt() != 0) {
                binding.reservationTime.text = getString(
                    R.string.movo_reservation_time_hours,
                    hoursText,
                    minutesText
                )
            } else {
                binding.reservationTime.text = getString(
                    R.string.movo_reservation_time_minutes,
                    minutesText,
                    secondsText
                )
            }
        }
    }
}
