/*
 * Shows a paused journey on a map screen: an asset card, the elapsed time, start and end markers,
 * a finish button, a resume button and an optional advertisement banner. MibeNixPausedPresenter
 * drives the screen through the MibeNixView methods, and the fragment forwards button clicks, back
 * presses and dialog choices back to it. Several updates wait for the next layout pass, then
 * refresh state and collapse the slider to its first state. Each dialog is shown only when the
 * host is an AppCompatActivity, after it is resumed, on the UI thread.
 */
package app.analytics.journey2

import app.analytics.journey2.MibeNixPresenter as MibeNixPausedPresenter
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.assets.AssetUi
import app.assets.display.formatDuration
import app.assets.display.toMapItems
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.ImageSource
import app.imageloader.asResource
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.loadImage as loadAsset
import app.imageloader.setVisible
import app.journey.state.TransitionError
import app.lifecycle.PresenterField
import app.map.overlay.MarkerType
import app.ui.utils.runOnNextGlobalLayout
import app.ui.utils.runOnNextLayoutChange
import welnetec.MibeNixJourneyUi
import com.cydaza.rider.R
import advertisement2.AdvertisementBanner
import advertisement2.AdvertisementBannerUIData
import com.cydaza.rider.databinding.FragmentMibeNixPausedBinding
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import theme4.CydazaTheme
import ui.asstate.ActionStateHeaderState
import ui.asstate.headerView
import ui.map.BaseMapFragment
import ralnorel.RalnoRel
import app.assets.display.FragmentDialogs
import viewbinding.FragmentViewBindingProperty

class MibeNixPausedFragment : BaseMapFragment(), MibeNixView {

    /**
     * Binds lazily against the fragment's view, so it is usable only while that view exists.
     */
    val binding by FragmentViewBindingProperty(this, FragmentMibeNixPausedBinding::bind)

    @PresenterField
    override lateinit var presenter: MibeNixPausedPresenter

    override val layoutId = R.layout.fragment_asset_sharing_paused
    override val sliderConfig = SliderContainer.HandlerState(false, 12f)

    private val supportedJourneyTypes = listOf(MarkerType.JOURNEY_START, MarkerType.JOURNEY_END)
    /**
     * Must stay below supportedJourneyTypes: the initializer calls getMarkers(), which reads that
     * list, so swapping the two lines would store null. Route markers and plain markers are
     * therefore the same two types.
     */
    private val journeyTypes = getMarkers()

    private var toolbarState = ToolbarConfig(ToolbarConfig.LeftButtonType.NONE, false)
    /**
     * A getter, so callers always read the current toolbarState: no left button, and the flag is
     * false.
     */
    override val toolbarConfiguration get() = toolbarState

    override fun getMarkers(): List<MarkerType> {
        return supportedJourneyTypes
    }

    override fun getRouteMarkers(): List<MarkerType> {
        return journeyTypes
    }

    /**
     * The title comes from the supported asset, the description from the concrete asset, and the
     * image from the supported asset's booked icon URL.
     */
    override fun showAsset(asset: AssetUi) {
        binding.assetName.text = asset.supportedAsset.name
        binding.assetDescription.text = asset.asset.name
        binding.assetImage.loadAsset(asset.supportedAsset.icon.bookedUrl)
    }

    override fun showQuaneVan(journeyUI: MibeNixJourneyUi) {
        // Converts the journey into map items and draws them as markers.
        showMapMarkers(journeyUI.toMapItems())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected presenter is cast to the aliased type, so a presenter of another type fails
        // here with a ClassCastException.
        presenter = injectPresenter() as MibeNixPausedPresenter
    }

    override fun setSharingVisible(visible: Boolean) {
        // The callback is registered before the visibility change, so the layout pass that the
        // change triggers refreshes the state and collapses the slider.
        binding.finishButton.runOnNextLayoutChange {
            updateState()
            sliderListener?.collapse(0)
        }
        binding.finishButton.setVisible(visible)
    }

    override fun showProgress() {
        // Disables finishing while the resume button shows its loading state; showIdle and
        // hideLoading undo both.
        binding.finishButton.disable()
        binding.resumeButton.setLoading(true)
    }

    override fun showIdle() {
        binding.finishButton.enable()
        binding.resumeButton.setLoading(false)
    }

    override fun onRouteReady() {
        super.onRouteReady()
        // Waits for the whole view tree to be laid out before arming the slider update.
        view?.runOnNextGlobalLayout(this::updateSlider)
    }

    override fun showTime(time: Long) {
        // Destructured in the order seconds, minutes, hours. For example, hours 1 and minutes 5
        // use the hours string with (1, 5); hours 0, minutes 5 and seconds 30 use the minutes
        // string with (5, 30).
        val (seconds, minutes, hours) = time.formatDuration()
        if (hours.toInt() != 0) {
            binding.timeDescription.text = getString(R.string.movo_reservation_time_hours,
                hours, minutes)
        } else {
            binding.timeDescription.text = getString(R.string.movo_reservation_time_minutes,
                minutes, seconds)
        }
    }

    override fun setTitle(title: String) {
        binding.timeTitle.text = title
    }

    override fun showTransitionError(transitionError: TransitionError) {
        // The finish-anyway action resumes the journey with the same error; the cancel action only
        // reports the dismissal.
        val options = listOf(BottomSheetDynamicOptionItem(text = getString(R.string.dismissible_error_action_finish_anyway)) {
            presenter.resumeJourney(transitionError)
        },
            BottomSheetDynamicOptionItem(text = getString(R.string.dismissable_error_action_cancel)) {
                presenter.onDismissed()
            })
        BottomSheetDialogConfiguration(
            transitionError.title,
            transitionError.subtitle,
            image = ImageSource.UrlSource(transitionError.image),
            actions = options
        ).apply {
            (activity as? AppCompatActivity)?.let { appCompatActivity ->
                appCompatActivity.whenResumed {
                    appCompatActivity.runOnUiThread {
                        // Inside apply, this is the configuration built above. The class name
                        // serves as the fragment tag.
                        VerticalBottomSheetDialog.create(this)
                            .show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                    }
                }
            }
        }
    }

    override fun showSupportScreen() {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.whenResumed {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog.create(
                        BottomSheetDialogConfiguration(
                            title = getString(R.string.movo_active_journey_alert_title),
                            description = getString(R.string.asset_sharing_active_journey_alert_message),
                            image = R.drawable.ic_asset_sharing_active_journey.asResource(),
                            dialogCancellable = true,
                            actions = listOf(
                                BottomSheetDynamicOptionItem(
                                    text = getString(
                                        R.string.movo_active_journey_alert_action_message
                                    ),
                                    style = ActionStyle.TERTIARY,
                                    onClicked = { presenter.onInfoClicked() }
                                )
                            )
                        )
                    ).show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun showBanner(
        image: String,
        title: String,
        subtitle: String,
        actionText: String
    ) {
        // Passes the four strings unchanged to showInfoDialog, as resolved within the
        // FragmentDialogs scope.
        with(FragmentDialogs) { showInfoDialog(image, title, subtitle, actionText) }
    }

    override fun showResumedState() {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.whenResumed {
                appCompatActivity.runOnUiThread {
                    // Uses the same resumed-activity and UI-thread guard as the other dialogs,
                    // with the class name as tag.
                    RalnoRel.newInstance()
                        .show(appCompatActivity.supportFragmentManager, RalnoRel::class.java.name)
                }
            }
        }
    }

    /**
     * Compose state, so a new value recomposes the header in stateHeader.
     */
    private var uiState by mutableStateOf(ActionStateHeaderState())

    /**
     * Always returns true, and every call also reports a back press to the presenter, so each
     * query has that side effect.
     */
    override fun isExpandable() = true.also { presenter.onBackPressed() }

    override fun setupViews() {
        super.setupViews()
        binding.finishButton.setOnClickListener { presenter.openJourneyDetails() }
        binding.resumeButton.setOnClickListener { presenter.onResumeClicked() }
        binding.stateHeader.setContent {
            CydazaTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // The header text is always replaced with the paused title, whatever headerText
                // uiState carries.
                headerView(
                    headerState = uiState.copy(
                        headerText = getString(R.string.movo_paused_title),
                    )
                )
            }
        }

        binding.adComposeView.setContent {
            CydazaTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // remember keeps one function reference across recompositions, so the banner gets
                // a stable onClick.
                val onBannerClicked = remember {
                    presenter::handleBannerData
                }
                // Reads the advertisement state: while it is null nothing is drawn, and setting it
                // recomposes this content.
                advertisement?.let {
                    AdvertisementBanner(
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        data = it,
                        onClick = onBannerClicked,
                    )
                }
            }
        }
    }

    fun showMapMarkers(markers: Collection<MapMarker>) {
        // The completion callback is empty. When mapView is null, nothing is drawn.
        mapView?.drawMarkers(markers) { }
    }

    override fun hideLoading() {
        // Does the same as showIdle.
        binding.finishButton.enable()
        binding.resumeButton.setLoading(false)
    }

    // Once the state container is laid out again, refreshes the state and moves the slider to its first state.
    private fun updateSlider() {
        binding.stateContainer.runOnNextLayoutChange {
            updateState()
            sliderListener?.collapse(0)
        }
    }

    private var advertisement: AdvertisementBannerUIData? by mutableStateOf(null)
    /**
     * Arms the slider update before changing the state, so the layout change caused by showing or
     * removing the banner refreshes the state and collapses the slider.
     */
    override fun showAdBanner(advertisement: AdvertisementBannerUIData?) {
        updateSlider()
        this.advertisement = advertisement
    }
}
