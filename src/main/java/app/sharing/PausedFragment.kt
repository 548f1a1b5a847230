/*
 * Shows the paused journey as a Compose screen inside a bottom slider and turns view-model effects
 * into dialogs or a share sheet. The view model is built with a factory fetched in onAttach, and
 * its effect flow is collected from onCreate. Its state flow drives JourneyScreen. The content's
 * ScrollState is shared with isSwipeEnabled and onPositionChanged so that the slider and the
 * scrolling list don't fight over a drag. HeightTracker reports module offsets from the screen;
 * these feed minHeight and the two slider stops.
 */
package app.sharing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ViewComposeBinding
import app.bottomsheet.BottomSheetDialogConfiguration
import app.dialogs.FullBottomSheetDialog
import app.driverprofile2.PublicDriverProfileArguments
import app.driverprofile2.PublicDriverProfileFragment
import app.imageloader.shareText
import app.journey.effect.JourneyEffect
import app.map.overlay.MarkerType
import app.mvi.collectWhenStarted
import app.sliderbanner.BannerExpandState
import app.slideup.SlideStops
import app.slideup.SliderStop
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import app.websocket.monitoring.HeightTracker
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import driverdetail.DriverDetailDialog
import journey2.JourneyScreen
import kotlinx.coroutines.launch
import mapstate.BaseStateFragment
import panic.RenveNoDialog
import renveno.contactauthorities.RenveNoContactAuthoritiesInfoDialogFragment
import theme.CydazaTheme
import ui.extensions.toDpInt
import viewbinding.FragmentViewBindingProperty

class PausedFragment :

    BaseStateFragment() {

    /**
     * The factory producer is only called on the first access of viewModel, which happens in
     * onCreate after onAttach has set the lateinit factory; touching viewModel earlier would
     * throw.
     */
    override val viewModel by viewModels<PausedJourneyViewModel>(
        factoryProducer = { viewModelFactory }
    )
    private val handlerConfig = SliderContainer.HandlerState(
        isVisible = true,
        cornerRadius = 12f
    )

    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    private lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The tracker gets a function reference rather than a value, so it can read the lazily
     * resolved collapsed height only when it needs it.
     */
    private val sliderController = HeightTracker(::readCollapsedHeight)

    /**
     * These markers go to getMarkers; only the driver marker is returned as a route marker.
     */
    private val allStops = listOf(
        MarkerType.JOURNEY_END,
        MarkerType.JOURNEY_START,
        MarkerType.DRIVER,
        MarkerType.INTERMEDIATE_STOP
    )
    private val driverStops = listOf(MarkerType.DRIVER)

    /**
     * The same instance is handed to JourneyScreen and read by isSwipeEnabled, so the slider can
     * see how far the content is scrolled.
     */
    private val scrollState = ScrollState(0)

    /**
     * Lazy because resources are only usable once the fragment is attached; the dimension is read
     * once and then cached.
     */
    private val collapsedHeight by lazy { computeCollapsedHeight() }

    private fun computeCollapsedHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.paused_collapsed_height)
    }

    private val sliderTopMargin by lazy { readSliderTopMargin() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.view_compose, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observePausedEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the onScreenStarted call made in onViewCreated, so each view instance gets one
        // start and one stop.
        viewModel.onScreenStopped()

    }

    override fun onPause() {
        super.onPause()
        // The contactable driver is cleared when paused and fetched again in onResume, so it is
        // only held while the fragment is resumed.
        viewModel.clearContactableDriver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshContactableDriver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This pairs with onScreenStopped in onDestroyView.
        viewModel.onScreenStarted()
        binding.composeView.setContent { PausedScreen() }
    }

    /**
     * This is recomputed from the tracker on every read, so the first slider stop follows the
     * latest reported module offset.
     */
    override val minHeight: Int get() = sliderController.getHeight()

    /**
     * The slider may only be swiped once the content is scrolled to the top; otherwise the drag
     * goes to the list.
     */
    override fun isSwipeEnabled(): Boolean = !scrollState.canScrollBackward

    private fun observePausedEvents() {
        viewModel.eventFlow.collectWhenStarted(this) { handlePausedEvent(it) }
    }

    @Composable
    private fun PausedScreen() {
        CydazaTheme(
            darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
        ) {
            PausedContent()
        }
    }

    @Composable
    private fun PausedContent() {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        // The bottom padding equals the gap between maxHeight and the hidden stop, turned into dp;
        // for example a 48 px margin plus a 72 px inset at density 2 gives 24 dp plus 36 dp, which
        // is 60 dp.
        val bottomPadding = PaddingValues(
            bottom = getSliderTopMargin().toDpInt().dp + systemBarInset.toDpInt().dp
        )

        JourneyScreen(
            values = bottomPadding,
            screenState = state.value.journeyScreenState,
            scrollState = scrollState,
            onEvent = viewModel::onJourneyScreenEvent,
            onModuleOffset = { position: Float ->
                sliderController.updateHeight(position.toInt(), ::onCollapsedHeightChanged)
            }
        )
    }

    /**
     * This never returns null here; the nullable type only widens minHeight.
     */
    fun getInitialHeight(): Int? = minHeight

    override fun getRouteMarkers(): List<MarkerType> = driverStops

    override fun getMarkers(): List<MarkerType> = allStops

    override val sliderConfig: SliderContainer.HandlerState get() = handlerConfig

    /**
     * The when covers every JourneyEffect case and maps each one to a single UI action.
     */
    private fun handlePausedEvent(event: JourneyEffect) = when (event) {
        is JourneyEffect.ShowDriverPhotoDialog -> showDriverProfile(event.driver)
        JourneyEffect.ShowRenveNoDialog -> showInfoDialog()
        is JourneyEffect.ShowPublicDriverProfile -> showDriverChat(
            event.driver,
            event.journeyId,
            event.quaneVanName
        )
        is JourneyEffect.ShowPriceInfoDialog -> showConfigDialog(event.configuration)
        is JourneyEffect.ShareJourney -> shareJourney(event.url)
        is JourneyEffect.ShowContactAuthoritiesInfo -> showCallDialog(event.phoneNumber)

    }

    private fun shareJourney(url: String) {
        val context = requireContext()
        context.shareText(context.getString(R.string.share_journey_title), url)
    }

    private fun onCollapsedHeightChanged() {
        // The state is updated first so the slider picks up the new stops, and only then is it
        // dragged to the end without animation.
        updateState()
        sliderListener?.dragToEndInstant()
    }

    override fun onPositionChanged(position: Float, userInteraction: Boolean) {
        super.onPositionChanged(position, userInteraction)
        // The position is compared to the last stop offset as a whole number; for example 1840.7
        // becomes 1840 and matches a lastStopOffset of 1840.
        val isLastStop = position.toInt() == (stateFlow.getValueSync() as SlideStops).lastStopOffset
        // Reset the content scroll once the slider settles on its last stop
        if (!isSwipeEnabled() && isLastStop) {
            // scrollTo suspends, so it runs in a coroutine tied to the fragment lifecycle.
            lifecycleScope.launch {
                scrollState.scrollTo(0)
            }
        }
    }

    private fun readCollapsedHeight(): Int {
        return getCollapsedHeight()
    }

    /**
     * A private property named collapsedHeight gets a JVM getter called getCollapsedHeight, which
     * would clash with this function; the JvmName keeps the two signatures apart.
     */
    @JvmName("collapsedHeightOf")
    private fun getCollapsedHeight(): Int {
        return collapsedHeight
    }

    /**
     * There are two stops, built fresh on each read: the tracked minHeight with the banner
     * expanded, and a higher stop with the banner hidden.
     */
    override val stops: List<SliderStop> get() {
        return listOf(
            SliderStop(
                position = minHeight,
                bannerStopConfiguration = BannerExpandState.EXPANDED
            ),
            SliderStop(
                position = getHiddenStopHeight(),
                bannerStopConfiguration = BannerExpandState.HIDDEN
            )
        )
    }

    /**
     * For example, a maxHeight of 2000 with a 100 px margin and a 60 px inset puts the hidden stop
     * at 1840.
     */
    private fun getHiddenStopHeight(): Int = maxHeight - getSliderTopMargin() - systemBarInset

    private fun readSliderTopMargin(): Int {
        return resources.getDimensionPixelSize(R.dimen.slider_top_margin)
    }

    /**
     * The renamed JVM name avoids the same getter clash with the sliderTopMargin property as the
     * one above.
     */
    @JvmName("sliderTopMarginOf")
    private fun getSliderTopMargin(): Int {
        return sliderTopMargin
    }

    private fun showDriverProfile(driver: Driver) {
        // When the host activity is not an AppCompatActivity, the cast gives null and no dialog is
        // shown.
        val compatActivity = activity as? AppCompatActivity
        compatActivity?.whenResumed {
            compatActivity.runOnUiThread {
                // Each dialog uses its class name as the fragment tag; the same pattern repeats in
                // the helpers below.
                DriverDetailDialog.newInstance(
                    driver.avatarURL,
                    driver.name
                ).show(compatActivity.supportFragmentManager, DriverDetailDialog::class.java.name)
            }
        }
    }

    private fun showDriverChat(
        driver: Driver,
        journeyId: String,
        quaneVanName: String
    ) {
        val compatActivity = activity as? AppCompatActivity
        compatActivity?.whenResumed {
            compatActivity.runOnUiThread {
                // The quaneVanName from the effect is passed as rhTravelState.
                PublicDriverProfileFragment.newInstance(
                    PublicDriverProfileArguments(
                        driverId = driver.id,
                        driverName = driver.name,
                        driverPhoto = driver.avatarURL,
                        journeyId = journeyId,
                        rhTravelState = quaneVanName
                    )
                ).show(
                    compatActivity.supportFragmentManager,
                    PublicDriverProfileFragment::class.java.name
                )
            }
        }
    }

    private fun showInfoDialog() {
        val compatActivity = activity as? AppCompatActivity
        compatActivity?.whenResumed {
            compatActivity.runOnUiThread {
                RenveNoDialog.create()
                    .show(
                        compatActivity.supportFragmentManager,
                        RenveNoDialog::class.java.name
                    )
            }
        }
    }

    private fun showConfigDialog(
        configuration: BottomSheetDialogConfiguration
    ) {
        val compatActivity = activity as? AppCompatActivity
        compatActivity?.whenResumed {
            compatActivity.runOnUiThread {
                FullBottomSheetDialog.newInstance(configuration)
                    .show(
                        compatActivity.supportFragmentManager,
                        FullBottomSheetDialog::class.java.name
                    )
            }
        }
    }

    private fun showCallDialog(phoneNumber: String) {
        val compatActivity = activity as? AppCompatActivity
        compatActivity?.whenResumed {
            compatActivity.runOnUiThread {
                // The phone number from the ShowContactAuthoritiesInfo effect is passed unchanged
                // to the dialog.
                RenveNoContactAuthoritiesInfoDialogFragment.newInstance(phoneNumber)
                    .show(
                        compatActivity.supportFragmentManager,
                        RenveNoContactAuthoritiesInfoDialogFragment::class.java.name
                    )
            }
        }
    }
}
