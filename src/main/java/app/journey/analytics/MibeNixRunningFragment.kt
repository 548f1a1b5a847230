/*
 * Shows an ongoing journey as a map with a bottom sheet, driven by the presenter through the
 * MibeNixView callbacks. renderViewState picks the time title for preparation or running, then
 * fills in the asset, draws the journey markers and centres the map on the asset's location. The
 * Compose header and ad banner read the mutableStateOf fields runningState and advertisementState,
 * so assigning those fields recomposes them. The slider's peek height is the bottom of the header,
 * re-read after layout through updateSliderPosition. Dialogs appear only when the host activity is
 * an AppCompatActivity, inside whenResumed and on the UI thread.
 */
package app.journey.analytics

import app.journey.analytics.MibeNixPresenter as MibeNixRunningPresenter
import android.animation.LayoutTransition
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.assets.AssetUi
import app.assets.display.FragmentDialogs
import app.assets.display.formatDuration
import app.assets.display.toMapItems
import app.assets.isMopedType
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.hide
import app.imageloader.load
import app.imageloader.show
import app.journey.state.TransitionError
import app.lifecycle.PresenterField
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.slideup.SliderStop
import app.ui.utils.runOnNextGlobalLayout
import app.ui.utils.runOnNextLayoutChange
import welnetec.MibeNixJourneyUi
import com.cydaza.movo.domain.configuration.AssetHint
import com.cydaza.rider.R
import advertisement2.AdvertisementBanner
import advertisement2.AdvertisementBannerUIData
import com.cydaza.rider.databinding.FragmentMibeNixRunningBinding
import app.binding.RendererMovoAdviceBinding
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme4.CydazaTheme
import ui.asstate.headerView as ASStateHeaderView
import ui.asstate.ActionStateHeaderState
import ui.asstate.TrunkTootAction
import ui.map.BaseMapFragment
import viewbinding.FragmentViewBindingProperty

class MibeNixRunningFragment : BaseMapFragment(), MibeNixView {

    /**
     * Lazy, so it is computed once on first read and then cached, while stops calls
     * calculatePeekHeight again on every read.
     */
    override val minHeight: Int by lazy { calculatePeekHeight() }
    private val toolbarState: ToolbarConfig = ToolbarConfig(ToolbarConfig.LeftButtonType.NONE, false)
    /**
     * Compose state read by adComposeView: assigning it recomposes the banner, and null removes
     * the banner.
     */
    private var advertisementState by mutableStateOf<AdvertisementBannerUIData?>(null)

    override val layoutId: Int = R.layout.fragment_mibe_nix_running

    override val toolbarConfiguration: ToolbarConfig
        get() = toolbarState

    @PresenterField
    override lateinit var presenter: MibeNixRunningPresenter
    val binding by FragmentViewBindingProperty(this, FragmentMibeNixRunningBinding::bind)

    private val config = SliderContainer.HandlerState(false, 12F)
    override val sliderConfig: SliderContainer.HandlerState
        get() = config

    /**
     * A single stop, rebuilt on each read so that it follows the header's current bottom.
     */
    override val stops: List<SliderStop>
        get() = listOf(
            SliderStop(calculatePeekHeight()),
        )

    /**
     * Header state read by the headContainer composable; every change goes through copy, so fields
     * set elsewhere (loading, enabled, style) are kept.
     */
    private var runningState by mutableStateOf(ActionStateHeaderState())

    override fun renderViewState(viewState: RunningViewState) {
        // Only the title differs per state; IdleState leaves the current title as it is.
        when (viewState) {
            is RunningViewState.PreparationState -> showFreeTimeTitle()
            is RunningViewState.RunningState -> showJourneyTimeTitle()
            is RunningViewState.IdleState -> Unit
        }
        // With a null journeyUi, nothing below runs, and the asset, markers, map position and
        // header style stay as they were.
        viewState.journeyUi?.also {
            showJourney(it)
            showAsset(it.asset)
            centerMapToPosition(MapPoint(it.asset.asset.loc))

            // Only moped-type assets get the TRUNK header action; every other type gets NONE.
            runningState = runningState.copy(
                actionStyle = if (it.asset.supportedAsset.type.isMopedType()) TrunkTootAction.TRUNK else TrunkTootAction.NONE,
            )
        }
    }

    private fun showAsset(asset: AssetUi) {
        // The name comes from the supported asset type and the description from the asset's own
        // name; the image uses the type's booked icon URL.
        binding.assetName.text = asset.supportedAsset.name
        binding.assetDescription.text = asset.asset.name
        binding.assetImage.load(asset.supportedAsset.icon.bookedUrl)
    }

    override fun centerMapToPosition(mapPoint: MapPoint, animated: Boolean) {
        // Zoom is always reset to ZoomLevel.DEFAULT, whatever the user had zoomed to.
        runOnMap { map ->
            map.centerMapCameraAtPoint(
                point = mapPoint,
                zoom = ZoomLevel.DEFAULT,
                animated = animated
            )
        }
    }

    override fun hideOutOfAreaTip() {
        binding.outOfAreaLine.hide()
    }

    /**
     * Shows the pause confirmation sheet; only its confirm button calls the presenter
     * (onPauseClicked), while the cancel extraAction sets no handler. If the activity is not an
     * AppCompatActivity, nothing is shown.
     */
    override fun showMovoHelp() {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog.create(
                        configuration = BottomSheetDialogConfiguration(
                            title = getString(R.string.asset_pause_confirmation_dialog_title),
                            description = getString(R.string.asset_pause_confirmation_dialog_message),
                            image = null,
                            dialogCancellable = true,
                            actions = listOf(
                                BottomSheetDynamicOptionItem(
                                    text = getString(R.string.asset_pause_confirmation_dialog_confirm_button),
                                    style = ActionStyle.TERTIARY,
                                    onClicked = { presenter.onPauseClicked() },
                                ),
                            ),
                            extraAction = BottomSheetDynamicOptionItem(
                                text = getString(R.string.cancel),
                                style = ActionStyle.TERTIARY,
                            )
                        )
                    ).show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun showUnlockedHint(hint: AssetHint) {
        // Each call inflates and appends another hint row, with no check for duplicates; rows are
        // removed only by showPreparationView.
        val hintBinding = RendererMovoAdviceBinding.inflate(LayoutInflater.from(requireActivity()))
        hintBinding.titleView.text = hint.title
        hintBinding.descriptionView.text = hint.subtitle
        hintBinding.adviseImage.load(hint.iconUrl)
        binding.hintList.addView(hintBinding.root)
    }

    override fun onRouteReady() {
        super.onRouteReady()
        // Waits for the next global layout, then (in updateSliderPosition) for the root view's
        // next layout change, so that header measurements are final before the slider is updated.
        view?.runOnNextGlobalLayout(::updateSliderPosition)
    }

    private fun updateSliderPosition() {
        // updateState and collapse run only after runningRootView lays out again, so anything
        // derived from headContainer.bottom reflects the new content.
        binding.runningRootView.runOnNextLayoutChange {
            updateState()
            sliderListener?.collapse(0)
        }
    }

    override fun showDismissibleError(transitionError: TransitionError) {
        val title = transitionError.title
        val subtitle = transitionError.subtitle
        val image = transitionError.image
        // The configuration is built before the activity check, but it is shown only under the
        // same AppCompatActivity, resumed and UI-thread conditions as the other dialogs.
        val configuration = BottomSheetDialogConfiguration(
            title = title,
            description = subtitle,
            image = ImageSource.UrlSource(image),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.dismissible_error_action_finish_anyway),
                    onClicked = { presenter.stopJourneyAfterError(transitionError) },
                ),
                BottomSheetDynamicOptionItem(
                    text = getString(R.string.dismissable_error_action_cancel),
                    onClicked = { presenter.onInfoDismissed() },
                ),
            ),
        )
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog.create(configuration)
                        .show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun showPreparationView() {
        binding.hintList.removeAllViews()
    }

    override fun updatePreparationCountdown(currentTime: Long) {
        // Defers the text change until dataContainer's running layout transition ends, so the
        // countdown is set after the animation rather than during it.
        binding.dataContainer.runWhenTransitionEnds {
            updateTime(currentTime)
        }
    }

    override fun updateRunningCountdown(currentTime: Long) {
        // Same deferral as the preparation countdown; both states share updateTime and differ only
        // in the title set by renderViewState.
        binding.dataContainer.runWhenTransitionEnds {
            updateTime(currentTime)
        }
    }

    override fun isExpandable(): Boolean {
        // Besides answering, every query reports the ad banner as closed to the presenter; the
        // answer is always true.
        presenter.onAdBannerClosed()
        return true
    }

    override fun showOutOfAreaTip(tip: TextWrapper) {
        binding.outOfAreaDescription.text = tip.resolve(context)
        binding.outOfAreaLine.show()
    }

    // Runs the block right away, or once the layout transition in progress has ended.
    fun ViewGroup.runWhenTransitionEnds(
        block: () -> Unit,
    ) {
        // No transition running means no end event to wait for, so the block runs synchronously.
        if (!layoutTransition.isRunning) {
            block()
            return
        }
        // endTransition fires for each animated child; the listener removes itself on the first
        // one, so the block runs once. Each call made during a transition adds its own listener,
        // so several pending updates all run.
        layoutTransition.addTransitionListener(
            object : LayoutTransition.TransitionListener {
                override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) = Unit
                override fun endTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
                    block()
                    layoutTransition.removeTransitionListener(this)
                }
            },
        )
    }

    override fun showAdBannerContent(image: String, title: String, subtitle: String, actionText: String) {
        // Delegates to the showInfoDialog extension that FragmentDialogs brings into scope.
        with(FragmentDialogs) { showInfoDialog(image, title, subtitle, actionText) }
    }

    fun showJourneyTimeTitle() {
        binding.timeTitle.setText(R.string.running_journey_time_title)
        // Running hides the hint list and preparation shows it; both change the sheet's content
        // height, so the slider is recomputed.
        binding.hintList.hide()
        updateSliderPosition()
    }

    fun showFreeTimeTitle() {
        binding.timeTitle.setText(R.string.running_preparation_free_time_title)
        binding.hintList.show()
        updateSliderPosition()
    }

    override fun showAdvertisement(advertisement: AdvertisementBannerUIData?) {
        // The slider update waits for the next layout of the root view, so it still runs after the
        // banner state assigned on the next line takes effect.
        updateSliderPosition()
        advertisementState = advertisement
    }

    private fun showJourney(journeyUI: MibeNixJourneyUi) {
        setMapMarkers(journeyUI.toMapItems())
    }

    fun updateTime(currentTime: Long) {
        // Two fields are shown: with a non-zero hours part, e.g. hours 1 and minutes 5, the hours
        // format gets (1, 5) and seconds are dropped; with hours 0 it gets minutes and seconds
        // instead.
        val (seconds, minutes, hours) = currentTime.formatDuration()
        if (hours.toInt() != 0) {
            binding.timeValue.text = getString(R.string.running_time_hours, hours, minutes)
        } else {
            binding.timeValue.text = getString(R.string.running_time_minutes, minutes, seconds)
        }
    }

    override fun setupViews() {
        super.setupViews()
        // Finish opens journey details through the presenter, and the pause button goes through
        // onMovoHelpClicked.
        binding.finishButton.setOnClickListener { presenter.onJourneyDetailsClicked() }
        binding.pauseButton.setOnClickListener { presenter.onMovoHelpClicked() }
        binding.headContainer.setContent {
            CydazaTheme(darkThemeEnabled = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // Every recomposition overrides headerText with the running title, so the header
                // text cannot be changed through runningState.
                ASStateHeaderView(
                    onClick = presenter::onOpenTrunkClicked,
                    headerState = runningState.copy(
                        headerText = getString(R.string.running_title),
                    ),
                )
            }
        }
        binding.adComposeView.setContent {
            CydazaTheme(darkThemeEnabled = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // The banner is composed only while advertisementState is non-null, with 8dp of
                // top padding.
                if (advertisementState != null) {
                    AdvertisementBanner(
                        modifier = Modifier.padding(top = 8.dp),
                        data = advertisementState!!,
                        onClick = presenter::showAdBanner,
                    )
                }
            }
        }
    }

    /**
     * The peek shows the sheet down to the bottom of the header; -1 while there is no view.
     */
    private fun calculatePeekHeight(): Int =
        if (view == null) -1 else binding.headContainer.bottom

    override fun showOpenTrunkError() {
        // Anchored to the header container, not to the whole fragment view.
        SnackbarHost.show(
            binding.headContainer,
            SnackbarMessage(
                text = TextWrapper(R.string.movo_action_error_title),
                snackbarType = SnackbarType.ERROR,
            ),
        )
    }

    override fun showActionError() {
        with(FragmentDialogs) { showGenericError() }
    }

    override fun setLoading(isLoading: Boolean) {
        // Only the header action's loading flag changes; buttons are left as they are.
        runningState = runningState.copy(
            actionLoading = isLoading,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lateinit presenter must be set before any click handler or composable uses it;
        // onAttach runs before the fragment's view is created.
        presenter = injectPresenter() as MibeNixRunningPresenter
    }

    override fun showPausing() {
        // Disables the finish button, puts the pause button into loading and disables the header
        // action; hideLoading undoes all three.
        binding.finishButton.disable()
        binding.pauseButton.setLoading(true)
        runningState = runningState.copy(
            actionEnabled = false,
        )
    }

    override fun hideLoading() {
        binding.finishButton.enable()
        runningState = runningState.copy(
            actionEnabled = true,
        )
        binding.pauseButton.setLoading(false)
    }

    /**
     * Shows the active-journey alert sheet; its single action reports onAdBannerDismissed to the
     * presenter.
     */
    override fun hideAdBanner() {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog.create(
                        configuration = BottomSheetDialogConfiguration(
                            title = getString(R.string.movo_active_journey_alert_title),
                            description = getString(R.string.asset_sharing_active_journey_alert_message),
                            image = R.drawable.ic_asset_sharing_active_journey.asResource(),
                            dialogCancellable = true,
                            actions = listOf(
                                BottomSheetDynamicOptionItem(
                                    text = getString(R.string.movo_active_journey_alert_action_message),
                                    style = ActionStyle.TERTIARY,
                                    onClicked = { presenter.onAdBannerDismissed() },
                                ),
                            ),
                        ),
                    ).show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    private fun setMapMarkers(markers: Collection<MapMarker>) {
        // With a null mapView the markers are skipped without any notice; the completion callback
        // is empty.
        mapView?.drawMarkers(markers) {}
    }
}
