/*
 * Shows destination predictions in a slide-up panel over a map, rendering each PredictionsState it
 * is given and sending taps to NordaVanPresenter. renderState stores the state and fills the list
 * with placeholders or predictions, or switches to an error view; every path ends in
 * scheduleScrollCheck. After the pending view work, scheduleScrollCheck picks a peek height from
 * the state and item count, stores it, calls updateState and collapses the slider unless the user
 * swiped. Heights are fractional row counts times the item dimension plus the header's visible
 * height. The presenter is injected in onAttach and the adapter is created in setupViews, so both
 * exist before any rendering call.
 */
package app.selector.delivery

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.EventSink
import app.home.journey.PredictionsState
import app.home.journey.SuggestedLocationItem
import app.journey.routing.NavigationActions
import app.lifecycle.PresenterField
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.recycler.DelegationAdapter
import app.recycler.DelegationAdapterBuilder
import app.slideup.SliderStop
import app.sliderbanner.BannerExpandState
import app.sliderbanner.BannerViewContent
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.ui.base.RendererListAdapter
import app.ui.utils.addScrollAction
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentPredictionsDeliveryBinding
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.slideup.SliderContainer
import prilaro.HomePredictionRenderer
import prilaro.LoadingPredictionRenderer
import prilaro.LocationPredictionRenderer
import prilaro.WorkPredictionRenderer
import ui.map.BaseMapFragment
import app.imageloader.TextWrapper
import app.imageloader.dpToPxInt
import app.imageloader.hide
import app.imageloader.isVisible
import app.imageloader.show
import app.imageloader.visibleHeight
import viewbinding.FragmentViewBindingProperty

class DestinationPredictionsDeliveryFragment : BaseMapFragment(), DestinationPredictionsDeliveryView, EventSink {

    private val layoutResId = R.layout.fragment_predictions_delivery
    val binding: FragmentPredictionsDeliveryBinding by FragmentViewBindingProperty(this, FragmentPredictionsDeliveryBinding::bind)

    /**
     * Last state passed to renderState, read by isCompact and scheduleScrollCheck; while it is
     * null, the target height falls back to minHeight.
     */
    private var currentState: PredictionsState? = null
    private lateinit var adapter: DelegationAdapter<SuggestedLocationItem>

    /**
     * Starts at -1, so isSwipeEnabled stays false until the scroll action reports that position 0
     * is fully visible.
     */
    private var firstVisibleItem = -1
    /**
     * The setter copies each new value into peekHeight, so after scheduleScrollCheck the two
     * always match; the initial value is 252 dp in pixels.
     */
    var peekHeightBeforeResize: Int = 252.dpToPxInt()
        set(value) {
            field = value
            peekHeight = value
        }

    val paddingTopSlider: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.slider_top_margin)
    }

    val paddingBottom: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.prediction_elements_margin)
    }

    val recyclerViewPaddingTop: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.prediction_recycler_view_padding_top)
    }

    /**
     * 2.5 rows plus the header; this is also the fallback target for the reset state or no state.
     */
    override val minHeight: Int
        get() = rowsHeight(2.5f)

    override fun getButtonTextRes(): Int? = peekHeight

    /**
     * Needs loaded predictions and at least three adapter items; only then does stops offer the
     * tall second stop.
     */
    val isCompact: Boolean
        get() = currentState is PredictionsState.PredictionsLoadedState &&
            adapter.itemCount >= 3

    /**
     * The first stop is the current peek height. The second reaches maxHeight minus the slider top
     * margin and the system bar inset, but takeIf returns null unless isCompact, and listOfNotNull
     * then leaves a single stop.
     */
    override val stops: List<SliderStop>
        get() = listOfNotNull(
            SliderStop(peekHeightBeforeResize, BannerExpandState.EXPANDED),
            SliderStop(
                maxHeight - paddingTopSlider - systemBarInset,
                BannerExpandState.HIDDEN,
            ).takeIf { isCompact },
        )

    override val sliderConfig: SliderContainer.HandlerState = SliderContainer.HandlerState(true, 12f)

    var peekHeight: Int? = peekHeightBeforeResize

    override val layoutId: Int get() = layoutResId

    /**
     * Slider swipes are allowed only while the list shows its first item completely, that is, when
     * it is scrolled to the top.
     */
    override fun isSwipeEnabled(): Boolean = firstVisibleItem == 0

    @PresenterField
    override lateinit var presenter: NordaVanPresenter

    /**
     * If the slider is above stop 0, it collapses to that stop and returns true; otherwise it
     * returns false and changes nothing.
     */
    override fun isExpandable(): Boolean {
        if (sliderListener?.isAboveStop(0) == true) {
            sliderListener?.collapse(0)
            return true
        }
        return false
    }

    override fun onDragEnd() {
        super.onDragEnd()
        // Recomputes the peek height once a drag ends, so the slider settles on a height that fits
        // the content.
        scheduleScrollCheck()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is set here, before setupViews wires the click listeners that call it.
        presenter = injectPresenter() as NordaVanPresenter
    }

    override fun setupViews() {
        super.setupViews()
        // hostCallback is null when the activity is absent or isn't a NavigationActions, and the
        // safe call then skips the help.
        hostCallback?.showHelp()
        // Creates the lateinit adapter, which renderState and every list method need.
        setupRecyclerView()
        binding.predictionsSearchBoxDelivery.setOnClickListener { presenter.onSearchTapped() }
        binding.errorView.container.setOnClickListener { presenter.onRetryPredictionsPressed() }
    }

    override fun flush() {
        presenter.pauseTracking()
    }

    override fun reset() {
        presenter.resumeTracking()
    }

    override fun onStart2() {
        collapseAndRefresh()
    }

    override fun showVehicles(vehicles: Collection<MapMarker>) {
        runOnMap { mapView?.drawMarkers(vehicles) }
    }

    override fun showMapVehicles(vehicles: Collection<MapMarker>) {
        runOnMap { mapView?.updateVehiclesIcon(vehicles) }
    }

    override fun moveMapTo(mapPoint: MapPoint, animated: Boolean, zoomLevel: ZoomLevel) {
        runOnMap { it.centerMapCameraAtPoint(mapPoint, zoomLevel, animated) }
    }

    override fun hideLoading() {
        hideRouteLoadingState()
    }

    override fun showLowGpsSnackbar() {
        SnackbarHost.dismiss()
    }

    override fun showGpsSignalWarning() {
        // The warning is anchored to the header container, and its action asks the presenter to
        // mark the origin as requested.
        SnackbarHost.show(
            binding.predictionsHeaderContainerDelivery,
            SnackbarMessage(
                TextWrapper(R.string.splash_low_gps_signal),
                SnackbarType.ACTIVE,
            ),
        ).onAction {
            presenter.markOriginRequested()
        }
    }

    override fun setTitle(title: TextWrapper) {
        binding.headerTitle.text = title.resolve(requireContext())
    }

    override fun showBanner(bannerContent: BannerViewContent) {
        showSliderContent(bannerContent)
    }

    override fun renderState(state: PredictionsState) {
        currentState = state
        when (state) {
            is PredictionsState.ResetPredictionsState -> handleReset(state.resetPredictions)
            is PredictionsState.PredictionsLoadedState -> showPredictions(state.predictions)
            is PredictionsState.Error -> showEmptyState()
        }
    }

    fun scheduleScrollCheck() {
        // Posting to the list runs the block after the current main-thread work, so item count and
        // header heights reflect the content just set.
        binding.predictionsListDelivery.post {
            // If the fragment is no longer visible when the posted block runs, the block exits
            // without resizing.
            if (!isVisible) return@post

            // Example: loaded with five items, header hidden and room to fit gives 3.5 rows; error
            // gives 2.5 rows; the reset state or null gives minHeight.
            val targetHeight = when (currentState) {
                is PredictionsState.PredictionsLoadedState -> peekHeightFromState(adapter.itemCount)
                is PredictionsState.Error -> rowsHeight(2.5f)
                else -> minHeight
            }

            // Stored before updateState so that stops and peekHeight already hold the new height
            // when it runs.
            peekHeightBeforeResize = targetHeight
            updateState()

            sliderListener?.let {
                // Snaps to stop 0 only when the last movement wasn't a user swipe, so a position
                // the user picked is kept.
                if (!it.wasUserSwipe()) {
                    it.collapse(0)
                }
            }
        }
    }

    /**
     * Multiplies the item height by the fractional row count, truncates, and adds headerHeight.
     * Example: 64 px items, 2.5 rows and a 100 px header give 160 + 100 = 260. Without a context,
     * itemHeight is 0 and only the header height is returned.
     */
    fun rowsHeight(rows: Float): Int {
        val itemHeight = context?.resources?.getDimensionPixelSize(R.dimen.prediction_item_height) ?: 0
        return (itemHeight * rows).toInt() + headerHeight()
    }

    /**
     * The comparison is strict: with maxHeight 2000, 1299 fits and 1300 does not.
     */
    fun canFit(targetHeight: Int): Boolean =
        targetHeight < maxHeight * 0.65f

    /**
     * Checked in order: four or more items with the header hidden and room to fit get 3.5 rows;
     * zero items get an eighth of a row on top of the header; everything else gets 2.5 rows.
     */
    fun peekHeightFromState(itemCount: Int): Int {
        val masiveHeight = rowsHeight(3.5f)
        if (!isHeaderVisible && itemCount >= 4 && canFit(masiveHeight)) return masiveHeight
        if (itemCount == 0) return rowsHeight(0.125f)
        return rowsHeight(2.5f)
    }

    /**
     * Adds the visible heights of the title container and search box to the bottom margin and the
     * recycler's top padding.
     */
    fun headerHeight(): Int {
        val titleHeight = binding.predictionsHeaderContainerDelivery.visibleHeight()
        val searchHeight = binding.predictionsSearchBoxDelivery.visibleHeight()
        val margin = paddingBottom
        val paddingTop = recyclerViewPaddingTop
        return titleHeight + searchHeight + margin + paddingTop
    }

    val isHeaderVisible: Boolean
        get() = binding.predictionsHeaderContainerDelivery.isVisible()

    private val hostCallback: NavigationActions?
        get() = activity as? NavigationActions

    /**
     * Each SuggestedLocationItem subclass gets its own renderer. Work and home taps ignore the
     * item and call dedicated presenter methods. A suggestion tap forwards its suggestedLocation
     * and position, and does nothing when that location is null.
     */
    private fun createAdapter(): DelegationAdapter<SuggestedLocationItem> {
        val workListener = object : WorkPredictionRenderer.WorkClickListener {
            override fun onWorkSelected(prediction: SuggestedLocationItem) {
                presenter.onWorkTapped()
            }
        }
        val homeListener = object : HomePredictionRenderer.HomeClickListener {
            override fun onHomeSelected(prediction: SuggestedLocationItem) {
                presenter.onHomeTapped()
            }
        }
        val locationListener = object : LocationPredictionRenderer.LocationClickListener {
            override fun onLocationSelected(prediction: SuggestedLocationItem, pos: Int) {
                prediction.suggestedLocation?.let { presenter.onPredictionSelected(it, pos) }
            }
        }

        val builder = DelegationAdapterBuilder<SuggestedLocationItem>()
            .add(SuggestedLocationItem.PlaceholderItem::class.java, LoadingPredictionRenderer())
            .add(SuggestedLocationItem.WorkItem::class.java, WorkPredictionRenderer(workListener))
            .add(SuggestedLocationItem.HomeItem::class.java, HomePredictionRenderer(homeListener))
            .add(SuggestedLocationItem.SuggestionItem::class.java, LocationPredictionRenderer(locationListener))
        return RendererListAdapter(builder)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.predictionsListDelivery.layoutManager = layoutManager
        adapter = createAdapter()
        binding.predictionsListDelivery.adapter = adapter
        // Refreshes firstVisibleItem on every scroll, which is what isSwipeEnabled reads.
        binding.predictionsListDelivery.addScrollAction {
            firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        }
    }

    private fun handleReset(resetPredictions: Boolean) {
        if (resetPredictions) {
            resetPredictions()
        }
        // Runs even when nothing is cleared, so the reset state always gets its minHeight peek.
        scheduleScrollCheck()
    }

    /**
     * Replaces the list with placeholders; no height check happens here because handleReset
     * schedules it afterwards.
     */
    fun resetPredictions() {
        adapter.clear()
        adapter.notifyDataSetChanged()
        showPlaceholders()
    }

    fun showPlaceholders() {
        // Makes the list visible and hides the error view before the five placeholders are filled
        // in.
        showLoadingState()
        adapter.clear()
        adapter.addAll(placeholderItems)
        adapter.notifyDataSetChanged()
    }

    fun showPredictions(predictions: List<SuggestedLocationItem>) {
        // Ensures the list, not the error view, is visible before the predictions replace the
        // current items; the peek height is then recomputed from the new count.
        showLoadingState()
        adapter.clear()
        adapter.addAll(predictions)
        adapter.notifyDataSetChanged()
        scheduleScrollCheck()
    }

    fun showEmptyState() {
        // Hides the list in favour of the error container, whose tap asks the presenter to retry;
        // the target height becomes 2.5 rows.
        binding.predictionsListDelivery.hide()
        binding.errorView.container.show()
        scheduleScrollCheck()
    }

    override fun showLoadingState() {
        binding.predictionsListDelivery.show()
        binding.errorView.container.hide()
    }

    companion object {
        /**
         * Five placeholder items, built once and shared by every fragment instance.
         */
        private val placeholderItems = List(5) { SuggestedLocationItem.PlaceholderItem() }
    }
}
