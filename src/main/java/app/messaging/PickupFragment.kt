/*
 * Shows the pickup stage of a journey as a Compose screen inside a slider that has an expanded
 * stop and a hidden stop. It also turns view-model side effects into dialogs, a share sheet and
 * snackbars. The view model is built from a factory fetched in onAttach and is first used in
 * onViewCreated. There it is initialized, then its state feeds JourneyScreen and its events feed
 * the dialog helpers. JourneyScreen reports the slider's expanded height into a HeightTracker, and
 * an update can re-read stops and snap to stop 0. One ScrollState links content and slider, since
 * swiping is allowed only while the content is at its top.
 */
package app.messaging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BottomSheetDialogConfiguration
import app.binding.ViewComposeBinding
import app.dialogs.FullBottomSheetDialog
import driverdetail.DriverDetailDialog
import app.driverprofile2.PublicDriverProfileArguments
import app.driverprofile2.PublicDriverProfileFragment
import app.imageloader.TextWrapper
import app.imageloader.shareText
import app.journey.state3.JourneySideEffect
import app.map.overlay.MarkerType
import app.mvi.collectEvents
import mapstate.BaseStateFragment
import app.slideup.SliderStop
import app.sliderbanner.BannerExpandState
import viewbinding.FragmentViewBindingProperty
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import app.websocket.monitoring.HeightTracker
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import journey2.JourneyScreen
import kotlinx.coroutines.launch
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import panic.RenveNoDialog
import renveno.contactauthorities.RenveNoContactAuthoritiesInfoDialogFragment
import theme4.CydazaTheme
import ui.extensions.toDpInt

class PickupFragment : BaseStateFragment() {

    /**
     * Binds the view_compose layout inflated in onCreateView; its composeView hosts the whole
     * screen and its root anchors snackbars.
     */
    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)
    /**
     * Returned by getMarkers; unlike visibleStopTypes it also includes JOURNEY_START.
     */
    private val allStopTypes = listOf(
        MarkerType.JOURNEY_START,
        MarkerType.INTERMEDIATE_STOP,
        MarkerType.JOURNEY_END,
        MarkerType.DRIVER)
    /**
     * Lazy because reading resources needs the fragment attached; it is used only as the tracker's
     * default height.
     */
    private val collapsedHeight: Int by lazy { computeCollapsedHeight() }

    /**
     * Returned by getRouteMarkers: the same types as allStopTypes without JOURNEY_START.
     */
    private val visibleStopTypes = listOf(
        MarkerType.INTERMEDIATE_STOP,
        MarkerType.JOURNEY_END,
        MarkerType.DRIVER
    )

    /**
     * Assigned in onAttach and read by the viewModels delegate on first access to viewModel, so
     * viewModel must not be used before onAttach.
     */
    lateinit var viewModelFactory: RiderViewModelFactory
    private val handlerConfig = SliderContainer.HandlerState(isVisible = true, cornerRadius = 12f)
    /**
     * Held by the fragment rather than the composition, so onPositionChanged and isSwipeEnabled
     * read the same position JourneyScreen scrolls.
     */
    private val scrollState: ScrollState = ScrollState(initial = 0)

    /**
     * Pixel size of the slider's top margin, used both for the hidden stop and for JourneyScreen's
     * bottom padding.
     */
    private val sliderTopMargin: Int by lazy { computeSliderTopMarginPx() }

    /**
     * Holds the expanded slider height reported by JourneyScreen, with collapsedHeight given as
     * its default.
     */
    private val sliderContainerState = HeightTracker(
        defaultHeightProvider = { collapsedHeight }
    )

    companion object {}

    override fun getButtonTextRes(): Int? = minHeight

    /**
     * Computed on every read, so it follows the latest value in sliderContainerState.
     */
    override val minHeight: Int get() = sliderContainerState.getHeight()

    private fun computeCollapsedHeight(): Int = resources.getDimensionPixelSize(R.dimen.pickup_collapsed_height)

    /**
     * Example: maxHeight 2000, a margin of 48 and an inset of 72 give a hidden stop at 1880
     * pixels.
     */
    private fun getHiddenPosition(): Int = maxHeight - sliderTopMargin - systemBarInset

    override fun getRouteMarkers(): List<MarkerType> = visibleStopTypes

    /**
     * The order matters: moveToStope(0) targets the first entry, the expanded stop at
     * minHeight.
     */
    override val stops: List<SliderStop> get() {
        // A new list is built on each read, so both stops reflect the current tracked height,
        // margin and inset.
        return listOf(
            SliderStop(minHeight, BannerExpandState.EXPANDED),
            SliderStop(getHiddenPosition(), BannerExpandState.HIDDEN)
        )
    }

    override val viewModel: JourneyViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setContent, so the screen is initialized before its state is first
        // collected.
        viewModel.initializeScreen()
        binding.composeView.setContent {
            // The dark theme flag comes from a boolean resource, read each time this content
            // composes.
            val isDark = resources.getBoolean(R.bool.dark_theme_enabled)
            CydazaTheme(isDark = isDark) {
                // Collection pauses while the lifecycle is below STARTED.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                val eventFlow = viewModel.eventFlow
                // Each side effect maps to one UI action; ShowRenveNoDialog is matched by
                // equality, the others by type.
                eventFlow.collectEvents { pickupEvent ->
                    when (pickupEvent) {
                        is JourneySideEffect.ShareJourney -> shareJourney(pickupEvent.url)
                        JourneySideEffect.ShowRenveNoDialog -> showHelpDialog()
                        is JourneySideEffect.ShowDriverPhotoDialog -> showDriverDetails(pickupEvent.driver)
                        is JourneySideEffect.ShowPublicDriverProfile -> showJourneyDriver(
                            driver = pickupEvent.driver,
                            journeyId = pickupEvent.journeyId,
                            quaneVanName = pickupEvent.quaneVanName
                        )
                        is JourneySideEffect.ShowContactAuthoritiesInfo -> showCallAlertDialog(pickupEvent.phoneNumber)
                        is JourneySideEffect.ShowPriceInfoDialog -> showConfiguration(pickupEvent.configuration)
                        is JourneySideEffect.ShowTipDialog -> showPaymentSheet(pickupEvent.configuration)
                        is JourneySideEffect.ShowTipWhisper -> showMessage(res = pickupEvent.resMessage, type = pickupEvent.whisperType)
                    }
                }
                // remember keeps one lambda instance across recompositions, so JourneyScreen
                // receives stable callbacks.
                val onEvent = remember { viewModel::onEvent }
                // Offsets are truncated before tracking, so 612.9 becomes 612;
                // onCollapsedHeightChanged is handed to the tracker as its update callback.
                val onSliderPositionChanged = remember {
                    { position: Float ->
                        sliderContainerState.updateHeight(height = position.toInt(), onHeightUpdated = ::onCollapsedHeightChanged)
                    }
                }

                // The bottom padding is the top margin plus the system bar inset, the same two
                // values subtracted in getHiddenPosition, each passed through toDpInt.
                JourneyScreen(
                    values = PaddingValues(bottom = sliderTopMargin.toDpInt().dp + systemBarInset.toDpInt().dp),
                    screenState = state.journeyScreenState,
                    scrollState = scrollState,
                    onEvent = onEvent,
                    onModuleOffset = onSliderPositionChanged
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears view-model state only when the fragment itself is destroyed, not when only its
        // view goes away.
        viewModel.clearState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_compose, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Cleared on every pause; onResume does not restore it.
        viewModel.clearDriverState()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes unread messages each time the fragment returns to the foreground.
        viewModel.refreshUnreadMessages()
    }

    private fun shareJourney(url: String) {
        val context = requireContext()
        // Opens a share with the journey url as text and a localized title.
        context.shareText(context.getString(R.string.share_journey_title), url)
    }

    private fun showDriverDetails(driver: Driver) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                // Nothing is shown if the activity is not an AppCompatActivity; the dialog is
                // shown inside whenResumed on the UI thread, tagged with its class name, the same
                // pattern as the other dialog helpers.
                appCompatActivity.runOnUiThread {
                    DriverDetailDialog.newInstance(
                        imageUrl = driver.avatarURL,
                        title = driver.name
                    ).show(appCompatActivity.supportFragmentManager, DriverDetailDialog::class.java.name)
                }
            }
        }
    }

    override fun onCollapsed() {
        super.onCollapsed()
        // Asks the view model to refresh every time the slider collapses.
        viewModel.emitRefresh()
    }

    override fun onPositionChanged(position: Float, fromSwipe: Boolean) {
        super.onPositionChanged(position, fromSwipe)

        // Once the slider reaches its last stop, bring the content back to the top
        val atTheEnd = position.toInt() == stateFlow.getValueSync().lastStopOffset
        // Swipe is off while the content is scrolled down. If the slider still lands on
        // lastStopOffset, the content scrolls back to 0, which turns swipe back on. For example,
        // position 1880.4 truncates to 1880 and matches an offset of 1880. scrollTo suspends, so
        // it runs in lifecycleScope.
        if (!isSwipeEnabled() && atTheEnd) lifecycleScope.launch { scrollState.scrollTo(0) }
    }

    /**
     * Swipe is allowed only when the content cannot scroll back any further, that is, when it is
     * at its top.
     */
    override fun isSwipeEnabled() = !scrollState.canScrollBackward

    private fun showJourneyDriver(driver: Driver, journeyId: String, quaneVanName: String) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    // quaneVanName is passed through unchanged as rhTravelState.
                    PublicDriverProfileFragment
                        .newInstance(
                            PublicDriverProfileArguments(
                                driverId = driver.id,
                                driverName = driver.name,
                                driverPhoto = driver.avatarURL,
                                journeyId = journeyId,
                                rhTravelState = quaneVanName
                            ))
                        .show(appCompatActivity.supportFragmentManager, PublicDriverProfileFragment::class.java.name)
                }
            }
        }
    }

    /**
     * stops reads the tracked height, so updateState() must run before snapping to stop 0.
     * Otherwise the slider would move to the old height.
     */
    private fun onCollapsedHeightChanged() {
        updateState()
        sliderListener?.collapse(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory is fetched again on every attach from the owner returned by
        // getRiderViewModelFactoryOwner.
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override val sliderConfig: SliderContainer.HandlerState get() {
        // Returns the same instance on every read: a visible handle with a 12f corner radius.
        return handlerConfig
    }

    override fun getMarkers(): List<MarkerType> = allStopTypes

    override fun onSlideStart() {
        // Uses the same order as onCollapsedHeightChanged, updating state before collapsing to
        // stop 0; the collapse is skipped if sliderListener is null.
        updateState()
        sliderListener?.collapse(0)
    }

    private fun computeSliderTopMarginPx(): Int = resources.getDimensionPixelSize(R.dimen.slider_top_margin)

    private fun showHelpDialog() {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    // Shown with no arguments, through the same resumed, UI-thread pattern as the
                    // other dialogs.
                    RenveNoDialog
                        .create()
                        .show(appCompatActivity.supportFragmentManager, RenveNoDialog::class.java.name)
                }
            }
        }
    }

    private fun showCallAlertDialog(phoneNumber: String) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    // The phone number from the side effect is the dialog's only argument.
                    RenveNoContactAuthoritiesInfoDialogFragment
                        .newInstance(phoneNumber)
                        .show(appCompatActivity.supportFragmentManager, RenveNoContactAuthoritiesInfoDialogFragment::class.java.name)
                }
            }
        }
    }

    private fun showConfiguration(data: BottomSheetDialogConfiguration) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    // showConfiguration and showPaymentSheet run the same code and use the same
                    // fragment tag.
                    FullBottomSheetDialog
                        .newInstance(data)
                        .show(appCompatActivity.supportFragmentManager, FullBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    fun showPaymentSheet(data: BottomSheetDialogConfiguration) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            whenResumed(appCompatActivity) {
                appCompatActivity.runOnUiThread {
                    FullBottomSheetDialog
                        .newInstance(data)
                        .show(appCompatActivity.supportFragmentManager, FullBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    fun showMessage(res: Int, type: SnackbarType) {
        // The string is resolved when the message is shown, and the snackbar is anchored to the
        // binding's root view.
        SnackbarHost.show(binding.root,
            SnackbarMessage(
                TextWrapper(text = getString(res)),
                type
            ))
    }
}
