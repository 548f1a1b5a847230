/*
 * Shows the post-journey rating sheet over a map and passes the rider's choices to the presenter,
 * which in turn drives the sheet through the MibeNixRatingView callbacks. Ratings and
 * confirmations from ratingProcessView go to presenter.onRatingSelected and
 * presenter.submitRatingWithReasons. The slider's single stop is derived from the rating view's
 * current state. Most panel changes wait for the next layout change before recomputing slider
 * state and collapsing to that stop. The advertisement banner is Compose state, so assigning it
 * redraws or removes the banner.
 */
package app.mibenix.journey

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.assets.display.toMapItems
import app.imageloader.setVisible
import app.imageloader.show
import app.imageloader.statusBarHeight
import app.journey.ratings.RatingScore
import app.journey.routing.RegionsView
import app.lifecycle.PresenterField
import app.map.overlay.MarkerType
import app.sliderbanner.BannerExpandState
import app.slideup.SliderStop
import app.taglist.TagModel
import app.ui.utils.runOnNextLayoutChange as observeLayoutChanges
import app.ui.utils.runOnNextGlobalLayout
import app.ui.utils.runOnNextLayoutChange
import app.util.isNotNull
import viewbinding.FragmentViewBindingProperty
import welnetec.MibeNixJourneyUi
import com.cydaza.rider.R
import advertisement2.AdvertisementBanner
import advertisement2.AdvertisementBannerUIData
import com.cydaza.rider.databinding.FragmentMibenixRatingBinding
import com.cydaza.rider.presentation.rating.RatingProcessView
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import divider.RiderDivider
import rating.RatingEventListener
import ratingfeedback.RatingFeedbackElementUI as RatingFeedbackElement
import theme.AppTheme
import ui.map.BaseMapFragment

class MibeNixRatingFragment : BaseMapFragment(), MibeNixRatingView {

    @PresenterField
    override lateinit var presenter: MibeNixRatingPresenter

    override val layoutId: Int = R.layout.fragment_mibenix_rating
    private val defaultJourneyTypes = listOf(MarkerType.JOURNEY_START, MarkerType.JOURNEY_END)
    override fun getMarkers(): List<MarkerType> = defaultJourneyTypes
    override val toolbarConfiguration = ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING_CROSS, false)

    private val binding by FragmentViewBindingProperty(this, FragmentMibenixRatingBinding::bind)

    /**
     * Read inside composeView's content, so each assignment in showAdvertisement or showSending
     * recomposes it; null removes the banner and divider entirely.
     */
    private var advertisement by mutableStateOf<AdvertisementBannerUIData?>(null)

    val maxSheetHeight: Int
        get() = maxHeight

    /**
     * Each state yields exactly one stop. For example, if the view is COLLAPSED and asRatingRoot
     * measures 420 px, the result is [SliderStop(420, EXPANDED)], meaning the banner is expanded
     * while the sheet stays short. EXPANDED uses maxSheetHeight and hides the banner.
     */
    override val stops: List<SliderStop> get() = when(binding.ratingProcessView.currentState) {
        RatingProcessView.RatingState.EXPANDED -> maxSheetHeight to BannerExpandState.HIDDEN
        RatingProcessView.RatingState.COLLAPSED -> binding.asRatingRoot.height to BannerExpandState.EXPANDED
    }.let { (height, state) -> listOf(SliderStop(height, state)) }

    override fun showJourney(journeyUI: MibeNixJourneyUi) {
        mapView?.drawVehicles(journeyUI.toMapItems())
    }

    override fun showJourneyLink(price: String) {
        binding.finalPriceValue.text = price
        binding.containerPrice.show()
    }

    /**
     * Schedules the slider update first; the visibility change that follows is one of the layout
     * changes it waits for.
     */
    override fun hideJourneyLink() {
        hideRatingPanel()
        binding.containerPrice.setVisible(false)
    }

    override fun hideRatingOptions() {
        binding.ratingProcessView.hideLeaveAComment()
    }

    override fun showReaction(title: String, subtitle: String) {
        binding.ratingProcessView.setTitles(title, subtitle)
    }
    override fun showRatingLoader() {
        // The loader turns the root into a full-screen opaque panel before expanding the rating
        // view.
        binding.asRatingRoot.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.asRatingRoot.setBackgroundResource(R.color.default_background_base)
        binding.ratingProcessView.setViewState(RatingProcessView.RatingState.EXPANDED)
        // Slider state is recomputed only after the expanded view has been laid out, so stops
        // reads the new height; collapse(0) targets the only stop.
        binding.ratingProcessView.observeLayoutChanges {
            updateState()
            sliderListener?.collapse(0)
        }
        // The root now fills the screen, so top padding keeps its content below the status bar.
        applyStatusBarPadding()
    }

    override fun hideReactionTitle() {
        hideRatingPanel()
        binding.containerPrice.setVisible(true)
    }

    override fun showTerminateLoading() {
        // Clears nothing when the host activity is not a RegionsView.
        ratingHost?.clearRegions()
    }

    override fun onRouteReady() {
        super.onRouteReady()
        hideRatingPanel()
    }

    override fun setupViews() {
        super.setupViews()
        // Starting COLLAPSED makes the first stops value come from the root's measured height.
        binding.ratingProcessView.setViewState(RatingProcessView.RatingState.COLLAPSED)
        binding.ratingProcessView.setRatingListener(object : RatingEventListener {
            override fun onSkip() = Unit
            override fun onDismiss() = Unit
            override fun onOptionSelected(option: RatingScore) = presenter.onRatingSelected(option)
            // Only selected items that are RatingFeedbackElement are sent; any other item type is
            // dropped by the safe cast.
            override fun onConfirm() = presenter.submitRatingWithReasons(
                binding.ratingProcessView.currentSelected,
                binding.ratingProcessView.getSelectedItems().mapNotNull { it as? RatingFeedbackElement }
            )
        })
        binding.ratingProcessView.setPriceVisibility(false)
        binding.containerPrice.setOnClickListener { presenter.trackMibeNixInfo() }
        binding.composeView.setContent {
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                if (advertisement != null) {
                    // remember keeps the same click reference across recompositions of this block.
                    val onAdvertisementClicked = remember { presenter::onAdBannerClicked }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        AdvertisementBanner(
                            Modifier.padding(horizontal = 16.dp),
                            advertisement!!,
                            onAdvertisementClicked
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        RiderDivider()
                    }
                }
            }
        }
    }

    /**
     * Whether the sheet can expand is decided entirely by presenter.onBackPressed's result.
     */
    override fun isExpandable() = presenter.onBackPressed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the injected presenter is of another type.
        presenter = injectPresenter() as MibeNixRatingPresenter
    }

    override fun setLoading(loading: Boolean) {
        binding.ratingProcessView.setSubmitButtonLoading(loading)
    }

    override fun onBackPressed(): Boolean {
        // The presenter is notified, but the return value always comes from the superclass.
        presenter.onBackPressed()
        return super.onBackPressed()
    }

    // Runs the body after the next layout pass, provided the fragment still has a view.
    override fun post(body: () -> Unit) {
        view?.runOnNextGlobalLayout {
            // The view may be gone by the time the layout callback fires; in that case neither the
            // height cap nor body runs.
            if (view.isNotNull()) {
                // The height is capped before body runs, so body sees the limited sheet height.
                adjustHeightToMax()
                body()
            }
        }
    }
    override fun showAdvertisement(advertisement: AdvertisementBannerUIData?) {
        hideRatingPanel()
        this.advertisement = advertisement
    }
    override fun showSending() {
        hideRatingPanel()
        this.advertisement = null
    }

    override fun showReasons(tagList: List<TagModel>) {
        binding.ratingProcessView.setSelectedItems(tagList)
    }

    fun hideRatingPanel() {
        // The update is deferred until asRatingRoot's next layout change so that updateState reads
        // its new height. collapse(0) then moves the slider to the single stop.
        binding.asRatingRoot.runOnNextLayoutChange {
            updateState()
            sliderListener?.collapse(0)
        }
    }

    fun adjustHeightToMax() {
        // view!! throws if there is no view; post checks for one before calling this. For example,
        // a 1900 px view with maxSheetHeight 1600 is set to 1600. A view at or below the limit is
        // left unchanged.
        if (view!!.height > maxSheetHeight) {
            view?.layoutParams = view?.layoutParams?.apply { height = maxSheetHeight }
        }
    }

    fun applyStatusBarPadding() {
        val root = binding.asRatingRoot
        // Only the top padding changes, to the status bar height; left, right and bottom padding
        // keep their values.
        root.setPadding(root.paddingLeft, binding.asRatingRoot.statusBarHeight(), root.paddingRight, root.paddingBottom)
    }

    /**
     * Null when the host activity does not implement RegionsView.
     */
    val ratingHost: RegionsView?
        get() = activity as? RegionsView
}
