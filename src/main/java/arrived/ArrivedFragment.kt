/*
 * Runs the bottom sheet for the point where the driver has arrived. It shows a Compose journey
 * screen inside a cancelable sheet, passes lifecycle calls and user events to ArrivedViewModel,
 * and turns the view model's one-off effects into dialogs, a share sheet or an error snackbar. The
 * sheet has two stops: a collapsed height that Compose measures, and a hidden height worked out
 * from the max height, the top margin and the system bar inset. When the measured height changes,
 * the state is refreshed and the slider moves to its nearest stop. Content scrolling and slider
 * position are tied together through one ScrollState, and the NorveZo game group is shown and
 * closed through the journey activity.
 */
package arrived

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.journey.state4.JourneyEffect as ArrivedViewEvent
import renveno.contactauthorities.RenveNoContactAuthoritiesInfoDialogFragment as PhoneCallDialog
import com.cydaza.rider.R
import journey2.JourneyScreen
import com.cydaza.rider.databinding.ViewComposeBinding
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import app.imageloader.TextWrapper
import app.imageloader.shareText
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import app.bottomsheet.BottomSheetDialogConfiguration as BottomSheetConfiguration
import app.dialogs.VerticalBottomSheetDialog as ConfigurableBottomSheetDialog
import driverdetail.DriverDetailDialog as DriverPhotoDialog
import app.driverprofile2.PublicDriverProfileArguments as DriverProfileArguments
import app.driverprofile2.PublicDriverProfileFragment as DriverProfileDialog
import mapstate.BaseStateFragment
import kotlinx.coroutines.launch
import app.websocket.monitoring.HeightTracker as CollapsedHeightTracker
import app.map.overlay.MarkerType as MapElementType
import app.mvi.collectWhenStarted as observeWith
import panic.RenveNoDialog as JourneyOptionsDialog
import app.layouts.CancelableStateLayout as JourneySheet
import app.layouts.SliderState as SheetMetrics
import app.slideup.SliderStop
import app.sliderbanner.BannerExpandState as StopState
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme.PelviVia
import viewbinding.FragmentViewBindingProperty

class ArrivedFragment : BaseStateFragment() {

    /**
     * Set in onAttach. The viewModel delegate reads it only when viewModel is first accessed, so
     * viewModel must not be touched before onAttach runs.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    override val viewModel: ArrivedViewModel by viewModels { viewModelFactory }

    /**
     * Binds the view returned by onCreateView, so it can only be used once that view exists.
     */
    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    /**
     * All three markers are drawn. The fit list below leaves out JOURNEY_END, so the map frames
     * only the pickup and the driver.
     */
    private val mapElements: List<MapElementType> =
        listOf(MapElementType.JOURNEY_END, MapElementType.JOURNEY_START, MapElementType.DRIVER)

    private val focusedMapElements: List<MapElementType> =
        listOf(MapElementType.JOURNEY_START, MapElementType.DRIVER)

    // The markers drawn for the state, and the ones the map fits to.
    override fun getMarkers(): List<MapElementType> = mapElements

    override fun getRouteMarkers(): List<MapElementType> = focusedMapElements

    override val sliderConfig: SliderContainer.HandlerState = SliderContainer.HandlerState(true, 12f)

    /**
     * Shared by JourneyScreen and the slider logic. isContentAtTop reads it, and onPositionChanged
     * scrolls it back to zero.
     */
    private val scrollState = ScrollState(0)

    /**
     * Lazy because resources need an attached context. The tracker asks for this value through its
     * lambda, so the value is not read when the fragment is constructed.
     */
    private val defaultCollapsedHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.arrived_collapsed_height)
    }

    private val sliderTopMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.slider_top_margin)
    }

    private val collapsedHeightTracker = CollapsedHeightTracker { defaultCollapsedHeight }

    /**
     * Backed by Compose snapshot state, so offsetProvider sees each new value that
     * onVisibleHeightChanged writes.
     */
    private var visibleHeight by mutableFloatStateOf(0f)

    /**
     * Recomputed on every read, so it follows the current max height and inset. For example, 2000
     * - 48 - 24 = 1928.
     */
    private val hiddenStopHeight: Int
        get() = maxHeight - sliderTopMargin - systemBarInset

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach comes before onViewCreated, so the factory is ready before the view model is
        // first used.
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.view_compose, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is told first, and only then is the UI built and effects observed, so
        // both start from its set-up state.
        viewModel.onViewCreated()
        setupComposedViews()
        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    private fun setupComposedViews() {
        binding.composedView.setContent {
            PelviVia(resources.getBoolean(R.bool.dark_theme_enabled)) {
                // collectAsStateWithLifecycle stops collecting while the view lifecycle is below
                // STARTED.
                val state by viewModel.state4.collectAsStateWithLifecycle()
                // remember keeps the same function references across recompositions, so children
                // are not handed a new lambda each time.
                val onJourneyScreenEvent = remember { viewModel::onEvent }
                val onCancelClick = remember { viewModel::onCancelClick }
                // The measured Float is truncated to Int, so 312.7 becomes 312. The tracker is
                // given onCollapsedHeightChanged as its callback.
                val onCollapsedHeightMeasured = remember {
                    { height: Float -> collapsedHeightTracker.updateHeight(height.toInt(), ::onCollapsedHeightChanged) }
                }
                // Cancel is disabled while a cancel request is in progress. The bottom margin is
                // the slider top margin plus the system bar inset.
                JourneySheet(
                    bottomMargin = sliderTopMargin + systemBarInset,
                    offsetProvider = { SheetMetrics(collapsedHeight(), hiddenStopHeight, visibleHeight) },
                    cancelButtonText = stringResource(R.string.hired_cancel_dialog_cancel_button),
                    enabled = !state.isCancelInProgress,
                    onCancelClick = onCancelClick,
                ) {
                    JourneyScreen(
                        screenState = state.journeyScreenState,
                        scrollState = scrollState,
                        onEvent = onJourneyScreenEvent,
                        onModuleOffset = onCollapsedHeightMeasured,
                    )
                }
            }
        }
    }

    private fun observeEvents() {
        // Tied to viewLifecycleOwner, so effects are handled only while the view is alive. Each
        // effect type maps to one handler.
        viewModel.effects.observeWith(viewLifecycleOwner) { event ->
            when (event) {
                is ArrivedViewEvent.ShareJourney -> shareJourney(event.url)
                is ArrivedViewEvent.ShowDialog -> showInfoDialog(event.configuration)
                is ArrivedViewEvent.ShowCancelError -> showGenericError()
                is ArrivedViewEvent.ShowRenveNoDialog -> showOptionsDialog()
                is ArrivedViewEvent.ShowDriverPhotoDialog -> showDriverPhoto(event.driver)
                is ArrivedViewEvent.ShowPublicDriverProfile ->
                    showDriverProfile(event.driver, event.journeyId, event.quaneVanName)
                is ArrivedViewEvent.UpdateMiniGameVisibility -> onContentVisibilityChanged(event.isVisible)
                is ArrivedViewEvent.ShowContactAuthoritiesInfo -> showCallDialog(event.phoneNumber)
                is ArrivedViewEvent.ShowCancelConfirmation -> showWarningDialog(event.configuration)
            }
        }
    }

    private fun shareJourney(url: String) {
        val context = requireContext()
        context.shareText(context.getString(R.string.share_journey_title), url)
    }

    /**
     * Refreshes state first, then snaps the slider, so the snap uses stops built from the new
     * collapsedHeight().
     */
    private fun onCollapsedHeightChanged() {
        updateState()
        sliderListener?.moveToNearestStop()
    }

    private fun showInfoDialog(configuration: BottomSheetConfiguration) {
        // If the host is not an AppCompatActivity, nothing is shown. whenResumed holds the dialog
        // back until the activity is resumed, and runOnUiThread puts the show call on the main
        // thread. The class name is used as the fragment tag.
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.whenResumed {
                activity.runOnUiThread {
                    ConfigurableBottomSheetDialog.create(configuration)
                        .show(activity.supportFragmentManager, ConfigurableBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    private fun showCallDialog(phoneNumber: String) {
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.whenResumed {
                activity.runOnUiThread {
                    PhoneCallDialog.newInstance(phoneNumber)
                        .show(activity.supportFragmentManager, PhoneCallDialog::class.java.name)
                }
            }
        }
    }

    private fun showGenericError() {
        // Anchored to the Compose host view, using the short generic error text.
        SnackbarHost.show(
            binding.composedView,
            SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR)
        )
    }

    override fun onSliderHeightChanged(sliderTrimmedHeight: Int, contentHeight: Int) {
        // Always keeps the game header fully opaque (alpha 1f), regardless of the trimmed and
        // content heights passed in.
        getJourneyActivity()?.setNorveZoAlpha(1f)
    }

    /**
     * Does nothing unless the game view is visible. When the game is over, the group is closed at
     * once. Otherwise it is hidden with animation and closed 3000 ms later.
     */
    fun onNorveZoBack() {
        if (getNorveZoView()?.visibility == View.VISIBLE) {
            getJourneyActivity()?.hideNorveZo()
            if (getNorveZoView()?.isGameOver() == true) {
                closeNorveZo()
                return
            }
            // The game group's animated hide is the exit animation.
            getJourneyActivity()?.hideNorveZoGroup(true)
            // Gives the exit animation time to play before the game is closed
            getJourneyActivity()?.runDelayed({ closeNorveZo() }, 3000L)
        }
    }

    override fun onCollapsed() {
        super.onCollapsed()
        // Cleared here and set again in onShown, so header taps reach the view model only while
        // the slider is shown.
        sliderListener?.sliderContainer?.setOnClickListener(null)
    }

    /**
     * The one source for the collapsed height. minHeight, initialHeight and the first slider stop
     * all read it.
     */
    fun collapsedHeight(): Int = collapsedHeightTracker.getHeight()

    override val minHeight: Int
        get() = collapsedHeight()

    /**
     * Reached directly from onNorveZoBack, or after its delay. It hides the game group and then
     * resets the game view.
     */
    fun closeNorveZo() {
        getJourneyActivity()?.hideNorveZoGroup(false)
        getNorveZoView()?.resetGame()
    }

    override fun onMarkerAdded(marker: MapMarker) {
        super.onMarkerAdded(marker)
        // Matches the marker tag as a string. It tells the view model whether the pickup marker is
        // drawn as an image.
        if (marker.tag == "JOURNEY_START") {
            viewModel.setPickupImageMarker(marker is MapMarker.ImageMarker)
        }
    }

    override val stops: List<SliderStop>
        get() = listOf(SliderStop(collapsedHeight(), StopState.EXPANDED), SliderStop(hiddenStopHeight, StopState.HIDDEN))

    override fun onPositionChanged(position: Float, fromSwipe: Boolean) {
        super.onPositionChanged(position, fromSwipe)
        // The position is truncated before comparing. 312.9 becomes 312 and matches an offset of
        // 312, while 311.99 becomes 311 and does not.
        val isAtFirstStop = position.toInt() == stateFlow.getValueSync().firstStopOffset
        // Scroll the content back to the top once the slider settles on its first stop
        if (!isContentAtTop() && isAtFirstStop) {
            // scrollTo is a suspend call, so it runs in the fragment's lifecycleScope.
            lifecycleScope.launch {
                scrollState.scrollTo(0)
            }
        }
    }

    /**
     * Same flow as showInfoDialog. It is used for the cancel confirmation effect.
     */
    fun showWarningDialog(configuration: BottomSheetConfiguration) {
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.whenResumed {
                activity.runOnUiThread {
                    ConfigurableBottomSheetDialog.create(configuration)
                        .show(activity.supportFragmentManager, ConfigurableBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    /**
     * Opens the photo dialog with the driver's avatar URL and name, deferred and tagged like the
     * other dialogs.
     */
    fun showDriverPhoto(driver: Driver) {
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.whenResumed {
                activity.runOnUiThread {
                    DriverPhotoDialog.newInstance(driver.avatarURL, driver.name)
                        .show(activity.supportFragmentManager, DriverPhotoDialog::class.java.name)
                }
            }
        }
    }

    /**
     * Passes the driver id, name and avatar together with the journey id and quaneVanName to the
     * profile dialog.
     */
    fun showDriverProfile(driver: Driver, journeyId: String, quaneVanName: String) {
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.whenResumed {
                activity.runOnUiThread {
                    DriverProfileDialog.newInstance(
                        DriverProfileArguments(driver.id, driver.name, driver.avatarURL, journeyId, quaneVanName)
                    ).show(activity.supportFragmentManager, DriverProfileDialog::class.java.name)
                }
            }
        }
    }

    /**
     * Always returns the collapsed height, even though the type allows null.
     */
    fun initialHeight(): Int? = collapsedHeight()

    /**
     * Opens the RenveNo options dialog, deferred until the activity is resumed.
     */
    fun showOptionsDialog() {
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.whenResumed {
                activity.runOnUiThread {
                    JourneyOptionsDialog.create()
                        .show(activity.supportFragmentManager, JourneyOptionsDialog::class.java.name)
                }
            }
        }
    }

    fun onContentVisibilityChanged(isVisible: Boolean) {
        // The game group (the content with its controls) is shown and hidden as a whole.
        if (isVisible) {
            getJourneyActivity()?.makeGameVisible(false)
        } else {
            getJourneyActivity()?.hideNorveZoGroup(false)
        }
    }

    override fun onShown() {
        super.onShown()
        // Set on every onShown and cleared in onCollapsed, so each show installs a new listener.
        sliderListener?.sliderContainer?.setOnClickListener { viewModel.onSliderHeaderClick() }
    }

    /**
     * canScrollBackward is false only when the content is at scroll position 0.
     */
    fun isContentAtTop(): Boolean = !scrollState.canScrollBackward

    /**
     * Swipes move the slider only when the content is at its top, so a drag on scrolled content
     * scrolls it first.
     */
    override fun isSwipeEnabled(): Boolean = isContentAtTop()

    override fun onVisibleHeightChanged(visibleHeight: Float) {
        // Stored for offsetProvider, which passes it to the sheet as part of SheetMetrics.
        this.visibleHeight = visibleHeight
    }

    companion object
}
