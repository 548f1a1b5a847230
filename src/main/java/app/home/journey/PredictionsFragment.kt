/*
 * Shows a map screen with a bottom slider that lists suggested destinations, loading placeholders
 * or an error row, and implements HomeView so PredictionsPresenter can drive it. The presenter
 * pushes data in through renderState and the show/hide methods, and the fragment sends taps from
 * rows, boxes, dialogs and snackbars back to it. The slider's geometry comes from the header's
 * visible height plus a row count: peekHeightForItems picks the peek height, which is stored in
 * peekHeightPx and exposed through stops. isLoading and predictionsState are shared state that
 * decide which stops exist. onAttach must run first to inject the presenter, and updateToolbar
 * must run before any call that touches the adapter.
 */
package app.home.journey

import app.analytics3.EventSink
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.AssetUi
import app.assets.VehicleType
import banner2.Banner
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem as ProductGroupItem
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import databinding.FragmentPredictionsBinding
import app.dialogs.VerticalBottomSheetDialog
import app.domain.geo.HubMeetingPoint
import app.lifecycle.PresenterField
import app.lifecycle.doOnActivityResume
import locationpopup.PopupDisplayLocation
import ui.map.BaseMapFragment
import app.marker2.AssetMarkerUI
import app.marker2.toAssetMarkerUI
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import prilaro.HomePredictionRenderer
import prilaro.LoadingPredictionRenderer
import prilaro.LocationPredictionRenderer
import prilaro.PaymentPredictionRenderer
import prilaro.WorkPredictionRenderer
import app.recycler.DelegationAdapter
import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter
import app.journey.routing.NavigationActions
import app.journey.routing.RegionsView
import app.journey.routing.ViewProvider
import app.slideup.SliderStop
import app.sliderbanner.BannerExpandState
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import tooltip.createToolTip
import app.home.journey.JourneyAnalyticsEvent.ReservationSource
import app.imageloader.ImageUtils2
import app.imageloader.TextWrapper
import app.imageloader.asUrl
import app.imageloader.dpToPxInt
import app.imageloader.hide
import app.imageloader.makeInvisible
import app.imageloader.show
import app.imageloader.visibleHeight
import viewbinding.FragmentViewBindingProperty
import app.ui.utils.addScrollAction
import app.ui.utils.ViewLayoutListeners.runOnNextGlobalLayout as runWhenLaidOut

class PredictionsFragment : BaseMapFragment(), HomeView, EventSink {
    /**
     * Resolved lazily because resources need an attached context, so the first read must come
     * after onAttach.
     */
    private val sliderTopMargin: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.slider_top_margin)
    }
    /**
     * Added once to every heightForRows result, below the rows and the header.
     */
    private val recyclerPaddingTop: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.prediction_recycler_view_padding_top).toInt()
    }
    /**
     * Added by addIfVisible after each header element that currently takes space.
     */
    private val elementsMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.prediction_elements_margin).toInt()
    }
    private val routeLocked = true
    override val sliderConfig =
        SliderContainer.HandlerState(true, 12f)
    /**
     * Starts at 252dp converted to pixels, and setPeekHeight replaces it once scheduleSliderUpdate
     * runs. minStop in stops reads it.
     */
    private var peekHeightPx: Int = 252.dpToPxInt()
    private var isLoading: Boolean = false
    private var multipleProductGroups: Boolean = false
    /**
     * Created in setupPredictionsList, which updateToolbar calls. showPredictions,
     * clearPredictions, hasEnoughPredictions and the loaded branch of scheduleSliderUpdate throw
     * UninitializedPropertyAccessException if they run earlier.
     */
    private lateinit var adapter: DelegationAdapter<SuggestedLocationItem>
    private val toolbarConfig = ToolbarConfig(ToolbarConfig.LeftButtonType.AVATAR, false)
    /**
     * Stays null until the first renderState. Until then scheduleSliderUpdate falls back to
     * minHeight and hasEnoughPredictions returns false.
     */
    private var predictionsState: PredictionsState? = null

    private var viewProvider: ViewProvider? = null

    @PresenterField
    override lateinit var presenter: PredictionsPresenter

    /**
     * Starts at -1, so isSwipeEnabled stays false until the scroll action records that item 0 is
     * completely visible.
     */
    private var firstCompletelyVisiblePosition: Int = -1
    /**
     * Written together with peekHeightPx in setPeekHeight, so both always hold the latest computed
     * peek height.
     */
    private var lastPeekHeight: Int? = peekHeightPx

    @LayoutRes
    private val layoutResId = R.layout.fragment_predictions

    val binding by FragmentViewBindingProperty(this, FragmentPredictionsBinding::bind)

    override val layoutId get() = layoutResId

    override fun setSearchVisible(isVisible: Boolean) {
        binding.reserveBox.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    override fun showProductGroups(productGroups: List<ProductGroupItem.ProductGroupUI>) {
        binding.productGroupFilter.updateItems(productGroups)
    }

    /**
     * isLoading is set before updateState() so that stops already returns the single loading
     * stop.
     */
    override fun showLoadingState() {
        isLoading = true
        binding.predictionActions.makeInvisible()
        updateState()
        sliderListener?.collapse(0)
    }

    override fun hideLoadingState() {
        (activity as? NavigationActions)?.hideHelp()
    }

    override fun showBanner(content: Banner) {
        showContent(content)
    }

    override fun flush() {
        presenter.markPaused()
    }

    override fun updateProductGroups(productGroups: List<ProductGroupItem.ProductGroupUI>) {
        binding.productGroupFilter.show()
        // headerHeight includes the filter's visible height, which is only known after layout, so
        // the slider state and the current loading or destinations view are rebuilt once the
        // filter has been laid out.
        runWhenLaidOut(binding.productGroupFilter) {
            // The window's next layout may come after this screen's view is gone (the rider went on to the next state).
            if (view == null) return@runWhenLaidOut
            updateState()
            if (isLoading) showLoadingState() else showDestinations()
        }
        // Each tap on a group passes that group's id to the presenter.
        binding.productGroupFilter.setItems(productGroups) {
            presenter.selectServiceById(it.id)
        }
    }

    override fun showAssets(assets: Map<VehicleType, List<AssetUi>>) {
        getJourneyHost()?.markerManager
            ?.updateAssets(assets.mapValues { (_, assetUi) -> assetUi.map { it.toAssetMarkerUI() } })
    }

    override fun onAssetMarkerSelected(assetMarkerUI: AssetMarkerUI) {
        super.onAssetMarkerSelected(assetMarkerUI)
        presenter.onAssetMarkerTapped(assetMarkerUI)
    }

    override fun hideAssets() {
        mapView?.setLoadingAssets(true)
    }

    override fun showNoLocation() {
        mapView?.clearRoutes()
    }

    override fun onAddLocation() {
        showSnackbar(R.string.my_places_wispher_success_title)
    }

    override fun hideNoLocation() {
        (activity as? NavigationActions)?.showHelp()
    }

    override fun showIcon(iconUrl: String) {
        binding.ivSelectedCategory.show()
        ImageUtils2.load(binding.ivSelectedCategory, iconUrl)
    }

    override fun showSearchResults() {
        mapView?.setLoadingAssets(false)
    }

    override fun selectProductGroup(productGroupSelectedIndex: Int) {
        val layoutManager = binding.productGroupFilter.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        // If no item is completely visible, the method returns without scrolling, because the
        // visible range is unknown.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return
        }
        // With items 1 to 3 completely visible, index 2 causes no scroll and index 5 scrolls the
        // filter to position 5.
        if (productGroupSelectedIndex in firstVisible..lastVisible) {
            return
        }
        binding.productGroupFilter.scrollToPosition(productGroupSelectedIndex)
    }

    fun showReserveTooltip(message: String) {
        // Runs on the UI thread, and by the time it runs the view may already be gone, so the
        // binding is only read after the null check.
        requireActivity().runOnUiThread {
            if (view == null) return@runOnUiThread
            binding.reserveBox.createToolTip(message) {
                setGravity(Gravity.BOTTOM)
                // Tying the tooltip to this fragment's lifecycle keeps it from outliving the
                // screen. It is shown offset by tooltipOffsetPx, which is -40dp in pixels.
                setLifecycleOwner(this@PredictionsFragment)
            }.show(tooltipOffsetPx)
        }
    }

    override fun showMeetingPoints(meetingPoints: List<HubMeetingPoint>) {
        mapView?.drawMarkers(
            meetingPoints.map {
                MapMarker.createMeetingPoint(MapPoint(it.loc), it.id)
            }
        )
    }

    override fun clearMeetingPoints() {
        collapseAndRefresh()
    }

    override fun showVehicles(vehicles: Collection<MapMarker>) {
        runOnMap {
            mapView?.drawVehicles(vehicles)
        }
    }

    override fun isExpandable(): Boolean {
        // When the slider sits above its first stop, it is collapsed to stop 0 and true is
        // returned. Otherwise false is returned and the slider is left untouched.
        sliderListener?.let {
            if (it.isAboveStop(0)) {
                sliderListener?.collapse(0)
                return true
            }
        }
        return false
    }

    /**
     * 2.5 rows plus the header and the recycler's top padding. For example, with 72px rows, a
     * 200px header and 16px padding this is 180 + 216 = 396px.
     */
    override val minHeight get() = heightForRows(NUMBER_OF_ITEMS_LIST)

    override fun hideVehicles() {
        mapView?.removeVehicles()
    }

    override fun showPopup(popupDisplay: PopupDisplayLocation) {
        val config = popupDisplay.toBottomSheetConfig()
        (activity as? AppCompatActivity)?.let { activity ->
            whenResumed(activity) {
                // The dialog opens only after whenResumed reports the activity as resumed, and
                // then on the UI thread. The class name is used as the fragment tag.
                activity.runOnUiThread {
                    VerticalBottomSheetDialog.factory(config)
                        .show(
                            activity.supportFragmentManager,
                            VerticalBottomSheetDialog::class.java.name
                        )
                }
            }
        }
    }

    override fun setOnlyOneProductGroup(onlyOneProductGroup: Boolean) {
        multipleProductGroups = !onlyOneProductGroup
        // The header and stops may change with the number of groups, so the slider state is
        // rebuilt right away.
        updateState()
    }

    fun scheduleSliderUpdate() {
        // Posting to the list delays the work until after pending adapter changes and layout, so
        // itemCount and the header heights are current. A hidden fragment skips the update.
        binding.predictionsList.post {
            if (!isVisible) return@post
            // Loaded state sizes the peek from the item count, Error uses 2.5 rows, and a reset or
            // missing state uses minHeight, which is also 2.5 rows.
            val peekHeight = when (predictionsState) {
                is PredictionsState.PredictionsLoadedState -> peekHeightForItems(adapter.itemCount)
                PredictionsState.Error -> heightForRows(NUMBER_OF_ITEMS_LIST)
                else -> minHeight
            }
            setPeekHeight(peekHeight)
            // Called after setPeekHeight so the rebuilt stops already use the new peek height.
            updateState()
            sliderListener?.let {
                // The slider only snaps back to stop 0 when the last movement was not a user
                // swipe, so a position the rider dragged to is kept.
                if (it.wasUserSwipe().not()) {
                    it.collapse(0)
                }
            }
        }
    }

    private fun setPeekHeight(peekHeight: Int) {
        this.peekHeightPx = peekHeight
        lastPeekHeight = peekHeight
    }

    override fun getButtonTextRes(): Int? {
        return lastPeekHeight
    }

    /**
     * With maxHeight 1000 the limit is 650. Two items at 360px return 360. Five items whose
     * 2.5-row height of 396 is under the limit return 396. If the 1.5-row height reaches 650, the
     * 0.5-row height is used instead.
     */
    private fun peekHeightForItems(numberOfItems: Int): Int {
        val itemsHeight = heightForRows(numberOfItems)
        val itemsSmallSuggestionList = heightForRows(NUMBER_OF_ITEMS_SMALL_SUGGESTIONS_LIST)
        val itemsSmallHistoryList = heightForRows(NUMBER_OF_ITEMS_SMALL_HISTORY_LIST)
        val itemsList = heightForRows(NUMBER_OF_ITEMS_LIST)
        return when {
            // While loading, the peek is an eighth of a row plus the header, whatever the item
            // count.
            isLoading -> heightForRows(NUMBER_OF_ITEMS_ONLY_LOADING_LIST)
            // Short lists (0 to 2 items) get exactly their own height, but only while that height
            // stays under the limit.
            numberOfItems < 3 && itemsHeight.isBelowMaxHeightThreshold() -> itemsHeight
            itemsSmallSuggestionList.isBelowMaxHeightThreshold().not() -> itemsSmallHistoryList
            itemsList.isBelowMaxHeightThreshold().not() -> itemsSmallSuggestionList
            else -> itemsList
        }
    }

    /**
     * The test is strict: a height of exactly 65% of maxHeight counts as too tall.
     */
    private fun Int.isBelowMaxHeightThreshold(): Boolean =
        this < maxHeight * PERCENTAGE_OF_SCREEN_THRESHOLD

    fun showSnackbar(message: Int) {
        SnackbarHost.show(
            binding.predictionsContainer,
            SnackbarMessage(TextWrapper(message), SnackbarType.SUCCESS)
        )
    }

    override fun moveMapTo(mapPoint: MapPoint, animated: Boolean, zoomLevel: ZoomLevel) {
        runOnMap{ it.centerMapCameraAtPoint(mapPoint, zoomLevel, animated) }
    }

    override fun renderState(state: PredictionsState) {
        predictionsState = state
        when (state) {
            is PredictionsState.ResetPredictionsState -> renderResetState(state.resetPredictions)
            is PredictionsState.PredictionsLoadedState -> showPredictions(state.predictions)
            PredictionsState.Error -> showErrorState()
        }
    }

    override fun showSearchBox() {
        context?.let {
            // Checks that the fragment is still attached, because getString needs it, before the
            // tooltip is built.
            if (isAdded) {
                val tooltipText = getString(R.string.vehicle_selection_reservation_date_picker_title)
                showReserveTooltip(tooltipText)
            }
        }
    }

    override fun showTitle(title: String) {
        binding.predictionsHeaderTitle.text = title
    }

    override fun updateToolbar() {
        super.updateToolbar()
        // Creates the adapter and layout manager before the click listeners are set. Everything
        // that touches the adapter depends on this call.
        setupPredictionsList()
        binding.searchBox.setOnClickListener { presenter.onBookLaterTapped() }
        binding.reserveBox.setOnClickListener {
            presenter.startServiceFlow(ReservationSource.HomeSource)
        }
        // Tapping the error row asks the presenter to load predictions again.
        binding.predictionsError.container.setOnClickListener { presenter.retryPredictions() }
    }

    override fun hideSearchBox() {
        (activity as? AppCompatActivity)?.let { activity ->
            whenResumed(activity) {
                activity.runOnUiThread {
                    // A cancellable dialog: the main action calls onAddPlaceTapped, and the
                    // secondary "later" action calls trackPredictionsVisibility.
                    VerticalBottomSheetDialog.factory(
                        BottomSheetDialogConfiguration(
                            dialogCancellable = true,
                            title = getString(R.string.accessibility_settings_alert_title),
                            description = getString(R.string.accessibility_settings_alert_subtitle),
                            image = null,
                            actions = listOf(
                                BottomSheetDynamicOptionItem(
                                    text = getString(R.string.accessibility_settings_alert_button_navigate_to_settings),
                                    style = ActionStyle.TERTIARY,
                                    onClicked = { presenter.onAddPlaceTapped() }
                                )
                            ),
                            extraAction = BottomSheetDynamicOptionItem(
                                text = getString(R.string.accessibility_settings_alert_button_later),
                                style = ActionStyle.TERTIARY,
                                onClicked = { presenter.trackPredictionsVisibility() }
                            )
                        )
                    ).show(activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override val stops: List<SliderStop> get() {
        // While loading, there is only one stop, at the header height minus the visible height of
        // the prediction actions.
        if (isLoading) {
            return listOf(
                SliderStop(
                    headerHeight() - binding.predictionActions.visibleHeight(),
                    BannerExpandState.EXPANDED
                )
            )
        }

        // The first stop sits at the peek height computed by scheduleSliderUpdate and keeps the
        // banner expanded.
        val minStop = SliderStop(
            peekHeightPx,
            BannerExpandState.EXPANDED
        )
        // The top stop fills the screen minus the top margin and the system bar inset. For
        // example, 2000 - 48 - 80 = 1872px, and the banner is hidden there.
        val maxStop = SliderStop(
            maxHeight - sliderTopMargin - systemBarInset,
            BannerExpandState.HIDDEN
        )
        // The top stop is offered only with at least three loaded predictions. Otherwise the
        // slider has the peek stop alone.
        val halfStop = if (hasEnoughPredictions()) maxStop else null

        return listOfNotNull(minStop, halfStop)
    }

    override fun setSearchText(searchText: String) {
        binding.predictionsHeaderSubtitle.text = searchText
    }

    override fun showRoutes() {
        SnackbarHost.dismiss()
    }

    override fun hideRoutes() {
        runOnMap {
            mapView?.clearMarkers()
        }
    }

    override fun onDragEnd() {
        super.onDragEnd()
        scheduleSliderUpdate()
    }

    override fun onEditLocation() {
        showSnackbar(R.string.my_places_wispher_changes_delete_title)
    }

    override fun updateVehicles(vehicles: Collection<MapMarker>) {
        runOnMap {
            mapView?.drawVehiclesAnimated(vehicles)
        }
    }

    override fun setSearchBoxText(searchBoxText: String) {
        binding.searchBox.setText(searchBoxText)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only RESULT_OK results for request codes 18, 19 and 44 act, and each waits for the
            // activity to resume before opening its picker. Other codes and results are ignored.
            requestCode == 18 && resultCode == Activity.RESULT_OK ->
                requireActivity().doOnActivityResume {
                    presenter.showReserveDatePicker(ReservationSource.HomeSource)
                }
            requestCode == 19 && resultCode == Activity.RESULT_OK ->
                requireActivity().doOnActivityResume {
                    presenter.showReserveDatePicker(ReservationSource.CarouselSource)
                }
            requestCode == 44 && resultCode == Activity.RESULT_OK ->
                requireActivity().doOnActivityResume {
                    presenter.showDatePicker()
                }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must be injected here, before any HomeView callback can reach it.
        this.presenter = injectPresenter() as PredictionsPresenter
        // The host context must implement ViewProvider, or this cast throws ClassCastException.
        viewProvider = context as ViewProvider
    }

    override fun onDeleteLocation() {
        showSnackbar(R.string.my_places_wispher_changes_save_title)
    }

    override fun showLowGpsSignal() {
        SnackbarHost.show(
            binding.predictionsHeaderContainer,
            SnackbarMessage(TextWrapper(R.string.splash_low_gps_signal), SnackbarType.ACTIVE)
        ).withAction {
            presenter.markLocationUpdated()
        }
    }

    private fun hasEnoughPredictions(): Boolean {
        // Requires the loaded state and at least NUMBER_OF_ITEMS_MIN_TO_EXPAND items. A reset
        // state that is showing five placeholders does not count.
        return predictionsState is PredictionsState.PredictionsLoadedState &&
            adapter.itemCount >= NUMBER_OF_ITEMS_MIN_TO_EXPAND
    }

    override fun showDestinations() {
        // Presenter callbacks can arrive after the view is gone, so the binding is only used while
        // a view exists and the lifecycle is not destroyed.
        if (view == null || lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // Cleared before the slider is rebuilt, so stops returns the normal peek and top stops
        // instead of the single loading stop.
        isLoading = false

        binding.predictionActions.show()

        // The posted update recomputes the peek height later. The immediate updateState and
        // collapse below apply the current one in the meantime.
        scheduleSliderUpdate()
        updateState()
        sliderListener?.collapse(0)
    }

    /**
     * The counterpart of showDestinations: the prediction actions are hidden, keeping their space,
     * as showLoadingState hides them.
     */
    override fun hideDestinations() {
        if (view == null || lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        binding.predictionActions.makeInvisible()
    }

    /**
     * Swiping is allowed only while the list is scrolled to its very top.
     */
    override fun isSwipeEnabled() = firstCompletelyVisiblePosition == 0

    override fun isRouteLocked() = routeLocked

    override fun showError() {
        getJourneyHost()?.markerManager?.clearClusters()
    }

    override val toolbarConfiguration: ToolbarConfig get() = toolbarConfig

    override fun dismiss() {
        (activity as? RegionsView)?.clearRegions()
    }

    override fun reset() {
        presenter.markResumed()
    }

    /**
     * Sums the header, the product group filter and the prediction actions, adding a margin after
     * each one that takes space. Returns 0 without a view, so heightForRows can still run then.
     */
    private fun headerHeight() = if (view != null) {
        (binding.predictionsHeaderContainer.visibleHeight() +
            binding.productGroupFilter.visibleHeight().addIfVisible(elementsMargin) +
            binding.predictionActions.visibleHeight().addIfVisible(elementsMargin))
    } else 0

    /**
     * A hidden element measuring 0 adds no margin. A 48px element with an 8px margin gives 56.
     */
    fun Int.addIfVisible(toAdd: Int) = if (this != 0) this + toAdd else 0

    /**
     * Accepts Int item counts as well as the Float row constants. Without a context the row height
     * counts as 0. For example, 2 rows at 72px with a 200px header and 16px padding give 360.
     */
    private fun heightForRows(rows: Number) = (rows.toFloat() * (context?.resources?.getDimensionPixelSize(
        R.dimen.prediction_item_height
    ) ?: 0)).toInt() + headerHeight() + recyclerPaddingTop

    private fun showPredictions(predictions: List<SuggestedLocationItem>) {
        // Switches from the error row back to the list, then replaces every item, placeholders
        // included, with the new predictions.
        showPredictionsList()
        adapter.clear()
        adapter.addAll(predictions)
        adapter.notifyDataSetChanged()
        // Resizes the slider for the new item count after the list has been updated.
        scheduleSliderUpdate()
    }

    private fun showErrorState() {
        binding.predictionsList.hide()
        binding.predictionsError.container.show()
        scheduleSliderUpdate()
    }

    private fun renderResetState(resetPredictions: Boolean) {
        // When resetPredictions is true, the old rows give way to placeholders. Otherwise the
        // current rows stay and only the slider is resized.
        if (resetPredictions) {
            clearPredictions()
        }
        scheduleSliderUpdate()
    }

    private fun clearPredictions() {
        adapter.clear()
        adapter.notifyDataSetChanged()
        // Leaves the list holding five shared placeholder rows rather than empty.
        showPlaceholders()
    }

    private fun showPlaceholders() {
        showPredictionsList()
        adapter.clear()
        adapter.addAll(placeholderItems)
        adapter.notifyDataSetChanged()
    }

    private fun showPredictionsList() {
        binding.predictionsList.show()
        binding.predictionsError.container.hide()
    }

    private fun setupPredictionsList() {
        val manager = LinearLayoutManager(context)
        binding.predictionsList.layoutManager = manager
        adapter = createPredictionsAdapter()
        binding.predictionsList.adapter = adapter
        // Records the first completely visible position after each scroll, which isSwipeEnabled
        // reads.
        binding.predictionsList.addScrollAction {
            firstCompletelyVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()
        }
    }

    /**
     * Each row class maps to its own renderer. Work, home, add and suggestion taps each call a
     * separate presenter method.
     */
    private fun createPredictionsAdapter(): DelegationAdapter<SuggestedLocationItem> =
        RendererListAdapter(
            DelegationAdapterBuilder<SuggestedLocationItem>()
                .add(SuggestedLocationItem.PlaceholderItem::class.java, LoadingPredictionRenderer())
                .add(SuggestedLocationItem.WorkItem::class.java, WorkPredictionRenderer(object : WorkPredictionRenderer.WorkClickListener {
                    override fun onWorkSelected(prediction: SuggestedLocationItem) {
                        presenter.onWorkShortcutTapped()
                    }
                }))
                .add(SuggestedLocationItem.HomeItem::class.java, HomePredictionRenderer(object : HomePredictionRenderer.HomeClickListener {
                    override fun onHomeSelected(prediction: SuggestedLocationItem) {
                        presenter.onHomeShortcutTapped()
                    }
                }))
                .add(SuggestedLocationItem.AddItem::class.java, PaymentPredictionRenderer(object : PaymentPredictionRenderer.PaymentClickListener {
                    override fun onPaymentSelected(prediction: SuggestedLocationItem) {
                        presenter.onPaymentShortcutTapped()
                    }
                }))
                .add(SuggestedLocationItem.SuggestionItem::class.java, LocationPredictionRenderer(object : LocationPredictionRenderer.LocationClickListener {
                    override fun onLocationSelected(prediction: SuggestedLocationItem, pos: Int) {
                        // A suggestion without a suggested location is ignored. Otherwise the
                        // location and its adapter position go to the presenter.
                        prediction.suggestedLocation?.let { presenter.onSuggestionClicked(it, pos) }
                    }
                }))
        )

    /**
     * Builds a dialog with the popup's title, description and header image, plus a single "got it"
     * action that has no click handler.
     */
    fun PopupDisplayLocation.toBottomSheetConfig(): BottomSheetDialogConfiguration =
        BottomSheetDialogConfiguration(
            title = title,
            description = description,
            image = headerImageUrl.asUrl(),
            actions = listOf(
                BottomSheetDynamicOptionItem(text = getString(R.string.generic_got_it))
            )
        )

    companion object {
        // Row counts may be fractional, so a partly shown row shows the rider the list can be
        // scrolled.
        private const val NUMBER_OF_ITEMS_LIST = 2.5f
        private const val NUMBER_OF_ITEMS_SMALL_SUGGESTIONS_LIST = 1.5f
        private const val NUMBER_OF_ITEMS_SMALL_HISTORY_LIST = 0.5f
        // An eighth of a row, used as the loading peek in peekHeightForItems.
        private const val NUMBER_OF_ITEMS_ONLY_LOADING_LIST = 0.5f / 4f
        // A list taller than 65% of maxHeight drops to a shorter fractional row count in
        // peekHeightForItems.
        private const val PERCENTAGE_OF_SCREEN_THRESHOLD = 0.65f
        private const val NUMBER_OF_ITEMS_MIN_TO_EXPAND = 3
        // Five placeholders created once and shared across every reset.
        private val placeholderItems = List(5) { SuggestedLocationItem.PlaceholderItem() }
        private val tooltipOffsetPx = (-40).dpToPxInt()
    }
}
