/*
 * Base fragment for screens shown in a slide-up sheet over a map. Host features are reached
 * through the current activity, mostly by safe casts, so a call is skipped when the activity is
 * absent or lacks that interface. Map work goes through mapView, and some requests are tagged with
 * the concrete class name. onResume subscribes to root-view layout changes and registers as a map
 * observer; onPause disposes that subscription and unregisters. The mapFitEnabled flag is cleared
 * by map drags and set again by enableActionButton, and it decides whether driver updates refit
 * the camera.
 */
package app.ui.overlay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import banner6.BannerStyle
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.presentation.customviews.map.MapView
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.presentation.toolbar.Toolbar
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.rider_game.view.NorveZoView
import com.cydaza.slideup.SlideUp
import com.cydaza.slideup.SlideUpHost
import com.cydaza.slideup.SliderContainer
import com.google.android.gms.maps.model.LatLng
import app.ui.base.FallbackResult
import app.ui.base.RideType
import app.disposal.DisposeBag
import app.disposal.ValueSubject
import disposal.addTo
import driver.motion.DriverMarkerUpdate
import app.journey.QuaneVanListener
import journey.creation.NordaVanUI
import app.quanevan.QuaneVan
import logging.logger
import app.banner.domain.Banner.BannerType
import app.map.MapLayoutViews
import app.map.MarkerManagerProvider
import app.map.observer.MapObserverDefaults
import app.map.observer.MapObserverRegistry
import app.map.overlay.MapActionRequest
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.MarkerType
import app.map.overlay.ZoomLevel
import maps.route.RouteSegmentFactory
import routing.ActionButtonHost
import app.journey.routing.ActionButtonTooltipParams
import routing.CreationHost
import app.journey.routing.EntryPointButton
import app.journey.routing.FloatingBannerState
import app.journey.routing.HeadersHolder
import app.journey.routing.NorveZoViewHolder
import app.journey.routing.ScreenView
import app.journey.routing.Switchable
import app.journey.routing.TooltipView
import app.journey.routing.ViewProvider
import app.slideup.SheetStyle
import app.slideup.SlideStops
import app.sliderbanner.BannerViewContent
import banner2.Banner as SliderContent
import time.toMillis
import ui.toolbar.ToolbarHolder
import tooltip.createToolTip
import transportmode.TransportMode
import app.imageloader.BackPressHandler
import app.imageloader.animateVisibility
import app.imageloader.hide
import app.imageloader.postVisibility
import app.imageloader.show
import app.imageloader.statusBarHeight
import app.ui.utils.runOnNextLayoutChange as doOnLaidOut
import viewlayout.observeLayoutChanges

/**
 * Base fragment class to provide utility functions to any SlideUp fragment.
 */
abstract class QuaneVanFragment :
    Fragment(),
    SlideUpHost,
    ActionButtonsView,
    QuaneVanListener,
    MapObserverDefaults,
    BackPressHandler {

    /**
     * Backing field for sliderListener. It stays null until the host assigns it, so every slider
     * call here is skipped before then.
     */
    private var sliderController: SlideUp? = null
    /**
     * Read once, on the first read of events through sliderConfigSource. Later changes to an
     * overriding value are not republished by this class.
     */
    open val sliderConfig: SliderContainer.HandlerState = SliderContainer.HandlerState()

    /**
     * Lazy, so an overriding sliderConfig is read on first events read rather than during
     * base construction, before subclass properties are initialized.
     */
    private val sliderConfigSource: ValueSubject<SliderContainer.HandlerState> by lazy {
        ValueSubject(sliderConfig)
    }

    /**
     * The single SheetStyle instance exposed through layout for the fragment's lifetime.
     */
    private val trafficState = SheetStyle()

    /**
     * Holds the layout-change subscription made in subscribeToBackEvents. onPause disposes it.
     */
    private val disposables: DisposeBag = DisposeBag()

    /**
     * Captured at construction. When getNoneValue still returns this sentinel,
     * isSliderBelowThreshold answers false.
     */
    private val noneValue = SheetExpansion.NONE.value
    /**
     * Empty defaults. Unless subclasses override getMarkers or getRouteMarkers,
     * renderMarkersWithCallback and enableActionButton work on an empty identifier list.
     */
    private val markers: List<MarkerType> = listOf()
    private val routeMarkers: List<MarkerType> = listOf()

    /**
     * Starts true. onMapDragged clears it, enableActionButton sets it again, and
     * updateDriverMarker reads it.
     */
    private var mapFitEnabled = true
    private var animateCamera = true
    /**
     * Returned by isActionButtonVisible. No shown code changes it from false.
     */
    private var cameraFollowing = false
    private var sliderEnabled = false
    /**
     * Read by isRouteLocked and, through it, by updateNavigationEnabled.
     */
    private var routeLocked: Boolean = false
    private var statusColor: Int? = null
    /**
     * Pushed to the toolbar only when updateToolbar is called.
     */
    open val toolbarConfiguration: ToolbarConfig = ToolbarConfig(ToolbarConfig.LeftButtonType.AVATAR)
    /**
     * Lazy for the same reason: buildState() runs on the first stateFlow read.
     */
    private val stopsFlow: ValueSubject<SlideStops> by lazy {
        ValueSubject(buildState())
    }

    /**
     * Built on the first renderMarkers call and shared by both overloads.
     */
    val markerFactory by lazy {
        MapMarkerFactory()
    }

    open fun getMarkers(): List<MarkerType> = markers

    /**
     * If the map host is absent, the camera does not move and onCompletion is not called here.
     */
    fun animateToPoint(point: Point, onCompletion: () -> Unit) {
        mapView?.moveCameraToPoint(point, onCompletion)
    }

    open fun isSliderEnabled(): Boolean = sliderEnabled

    open fun setSliderEnabled(sliderEnabled: Boolean) {
        this.sliderEnabled = sliderEnabled
    }

    /**
     * Empty hook for subclasses. The base class does nothing with slider height changes.
     */
    open fun onSliderHeightChanged(sliderTrimmedHeight: Int, contentHeight: Int) {
    }

    abstract fun onStateReady()

    override fun showTooltip(tooltipParams: ActionButtonTooltipParams) {
        getJourneyActivity()?.showTooltip(tooltipParams)
    }

    override fun hideTooltip() {
        getJourneyActivity()?.hideTooltip()
    }

    override fun showLoadingButton() {
    }

    override fun getButtonTextRes(): Int? = null

    /**
     * Undoes what onResume set up: first the layout subscription, then the map-observer
     * registration.
     */
    override fun onPause() {
        super.onPause()
        disposables.dispose()
        getStateListener()?.removeObserver(this)
    }

    /**
     * Runs on every resume. onPause disposes the subscription made here, so each resume starts its
     * own.
     */
    override fun onResume() {
        super.onResume()
        subscribeToBackEvents()
        getStateListener()?.addObserver(this)
    }

    /**
     * Three outcomes. If the slider is enabled and the game view is running, the creation host
     * refreshes and showNorveZo runs at once. If the slider is enabled and the game is not
     * running, the refresh happens now, and showNorveZo plus onSliderBackPressed run after a delay
     * of 3.toLong().toMillis(). If the slider is disabled, the creation host is expanded and the
     * game view is stopped.
     */
    open fun handleBackNavigation() {
        if (isSliderEnabled()) {
            val isGameRunning = getNorveZoView()?.isGameRunning() ?: false
            if (isGameRunning) {
                getCreationHost()?.refresh()
                getJourneyActivity()?.showNorveZo()
            } else {
                getCreationHost()?.refresh()
                getJourneyActivity()?.runDelayed({
                    getJourneyActivity()?.showNorveZo()
                    getJourneyActivity()?.onSliderBackPressed()
                }, 3.toLong().toMillis())
            }
        } else {
            getCreationHost()?.setExpanded()
            getNorveZoView()?.stop2()
        }
    }

    /**
     * Returns true on every call and does not itself run handleBackNavigation.
     */
    override fun onBackPressed() = true

    /**
     * Whether the map moves up with the slider while this screen shows; off unless a screen opts in.
     */
    open val shouldMoveMap: Boolean = false

    /**
     * How far the map moves up when this screen is shown: the screen's own height.
     */
    open val bottomOffset: Int
        get() = getViewHeight()

    /**
     * Dismisses this screen the way back navigation does.
     */
    open fun close() {
        handleBackNavigation()
    }

    /**
     * Each layout change of the ScreenView root view calls onRouteReady. Nothing is subscribed if
     * the activity is not a ScreenView.
     */
    fun subscribeToBackEvents() {
        getFlowHost()?.getRootView()?.observeLayoutChanges {
            onRouteReady()
        }?.addTo(disposables)
    }

    open fun onRouteReady() {

    }

    /**
     * Subclasses install their views and listeners in setupViews once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    open fun setupViews() {
    }

    open fun getRouteMarkers(): List<MarkerType> = routeMarkers

    /**
     * When attached, this queues a map request under the class name that clears routes and
     * clusters, recenters, and then applies the configuration. It also turns off asset loading
     * right away. The loading branch runs whether or not the fragment is attached: loading = true
     * resets the overlay and false fades it out.
     */
    override fun applyConfiguration(applyingConfiguration: MapConfiguration) {
        if (isAttached) {
            mapView?.setMapListener(MapActionRequest(callerIdentifier = javaClass.name) { _ ->
                mapView?.clearRoutes()
                getJourneyHost()?.markerManager?.clearClusters()
                mapView?.recenterOnUser()
                mapView?.setMapConfiguration(applyingConfiguration)
            })

            mapView?.setLoadingAssets(false)
        }

        if (applyingConfiguration.loading) {
            resetMapOverlay()
        } else {
            hideRouteLoadingState()
        }
    }

    /**
     * Fits the camera to the route markers and turns map fitting back on, undoing the effect of
     * onMapDragged.
     */
    override fun enableActionButton() {
        mapView?.fitBoundsForMarkerIdentifiers(getRouteMarkers())
        setMapFitEnabled(true)
    }

    open fun setMapFitEnabled(enabled: Boolean) {
        mapFitEnabled = enabled
    }

    override fun disableActionButton() {
        getJourneyActivity()?.clearRegions()
    }

    /**
     * Navigation is enabled exactly when isRouteLocked() is true, which is false by default.
     */
    fun updateNavigationEnabled() {
        getNavigationHost()?.setEnabled(isRouteLocked())
    }

    override fun configureHelpContact(helpContactConfiguration: RideType) {
        getJourneyActivity()?.setHelpContactConfiguration(helpContactConfiguration)
    }

    fun showMenu() {
        getJourneyActivity()?.onReturnedToJourney()
    }

    /**
     * Each identifier is expanded into a list of markers, and the lists are flattened. For
     * example, identifiers yielding 1 and 3 markers give 4 markers drawn in one drawMarkers call.
     * Drawing is deferred through runOnMap, so completion is not called if there is no map host.
     */
    open fun renderMarkers(
        markerIdentifiers: Collection<MarkerType>,
        state: QuaneVan,
        isTappable: Boolean = false,
        completion: (FallbackResult) -> Unit = {}
    ) {

        val maps = markerIdentifiers.map {
            markerFactory
                .createStateMarkers(it, state, isTappable, getHeadersHolder()?.headersSource)
        }.flatten()

        runOnMap { map ->
            map.drawMarkers(maps, completion)
        }
    }

    /**
     * Passes the same state to onCompletion along with the draw result, using the identifiers from
     * getMarkers().
     */
    fun renderMarkersWithCallback(
        state: QuaneVan,
        onCompletion: (QuaneVan, FallbackResult) -> Unit
    ) {
        renderMarkers(getMarkers(), state) { result ->
            onCompletion(state, result)
        }
    }

    /**
     * Journey overload. Markers are tappable by default here, unlike the state overload, and no
     * headers source is passed.
     */
    fun renderMarkers(
        markerIdentifiers: Collection<MarkerType>,
        nordaVanUI: NordaVanUI,
        isTappable: Boolean = true,
        completion: (FallbackResult) -> Unit = {}
    ) {

        val maps = markerIdentifiers.map {
            markerFactory
                .createJourneyMarkers(it, nordaVanUI, isTappable)
        }.flatten()

        runOnMap { map ->
            map.drawMarkers(maps, completion)
        }
    }

    override fun onQuaneVanChanged(state: QuaneVan) {
    }

    override val stateFlow: ValueSubject<SlideStops>
        get() = stopsFlow

    /**
     * Example: if getNoneValue() returns 200, a visible height of 150 gives true and 250 gives
     * false. With no slider the height counts as 0, so the answer is true. Any exception while
     * checking yields false.
     */
    fun isSliderBelowThreshold() = try {
        getNoneValue() != SheetExpansion.NONE.value && (sliderListener?.visibleHeight ?: 0) <= getNoneValue()
    } catch (e: Exception) {
        false
    }

    fun clearMapMarkers() {
        mapView?.recenterOnUser()
    }

    /**
     * The driver position is always animated. A refit happens only when fitting is enabled, the
     * map is ready, and the slider sits at stop 0.
     */
    fun updateDriverMarker(driverMarkerUpdate: DriverMarkerUpdate) {
        mapView?.animateToLatLng(driverMarkerUpdate.latLng, driverMarkerUpdate.bearing)
        if (isMapFitEnabled()) {
            mapView?.let { mapView ->
                if (mapView.isMapReady()) {
                    sliderListener?.let { slideUp ->
                        if (slideUp.atStop(0)) {
                            enableActionButton()
                        }
                    }
                }
            }
        }
    }

    fun onMapCleared() {
        mapView?.resetMapView()
    }

    /**
     * Issues show, hide and clear calls for markers tagged with this class name. Without a map, it
     * logs an error that records whether an activity is present.
     */
    override fun onCollapsed() {
        super.onCollapsed()
        mapView?.let {
            it.showCallerMarkers(callerIdentifier = this.javaClass.name)
            it.hideCallerMarkers(callerIdentifier = this.javaClass.name)
            it.clearCallerMarkers(callerId = this.javaClass.name)
        } ?: logger.error(
            LogTracking.FragmentNotAttachedToActivity(),
            "ViewWillDisappear on ${this.javaClass.name} has" +
                " been called and map is null. Is activity attached?: ${activity != null}." +
                " If not, something went wrong"
        )
    }

    /**
     * Calls SlideUpHost's onSlideStart default rather than super.onExpanded. It then binds the fit
     * button to onStateReady, resets the map view and runs handleBackNavigation.
     */
    override fun onExpanded() {
        super<SlideUpHost>.onSlideStart()
        getFitMapButton()?.setOnClickListener {
            onStateReady()
        }
        onMapCleared()
        handleBackNavigation()
    }

    fun clearMapOverlays() {
        mapView?.hideMapOverlay()
    }

    override val layout get() = trafficState

    /**
     * Runs body after the next layout change, and only if the fragment is visible at that moment.
     * Nothing runs when there is no view.
     */
    override fun post(body: () -> Unit) {
        view?.doOnLaidOut {
            if (isVisible) {
                body()
            }
        }
    }

    fun moveMapCamera(
        point: MapPoint,
        zoom: ZoomLevel,
        animated: Boolean
    ) {
        mapView?.centerMapCameraAtPoint(point, zoom, animated)
    }

    /**
     * Equals the view height, or -1 before the view exists.
     */
    override val minHeight: Int get() = getViewHeight()

    /**
     * Uses the slider container's available height, then the activity's content height, then 0.
     */
    override val maxHeight: Int get() {
        logger.debug("StateFragment maxHeight ${this::class.java.simpleName}")
        return sliderListener?.sliderContainer?.availableHeight ?: getJourneyActivity()?.contentHeight ?: 0
    }

    override fun setButtonEnabled(enabled: Boolean) {
        getActionButtonHost()?.setButtonEnabled(enabled)
    }

    open fun isRouteLocked(): Boolean {
        return routeLocked
    }

    override fun onLocationChanged(location: LatLng) {
        super<MapObserverDefaults>.onLocationChanged(location)
        getJourneyActivity()?.pauseNorveZo()
    }

    /**
     * After a drag, the fit button is shown, the game is paused, and fitting is turned off so
     * driver updates stop refitting until enableActionButton runs.
     */
    override fun onMapDragged() {
        super<MapObserverDefaults>.onMapDragged()
        getFitMapButton()?.postVisibility(true)
        getJourneyActivity()?.pauseNorveZo()
        setMapFitEnabled(false)
    }

    override val events: ValueSubject<SliderContainer.HandlerState>
        get() = sliderConfigSource

    /**
     * Hides the TooltipView host. showSliderContent and collapseAndRefresh call it.
     */
    override fun showActionButton() {
        getStateHost()?.hide()
    }

    open fun getNoneValue() = noneValue

    /**
     * Always makes the menu button visible before applying the selected flag.
     */
    open fun setSelectedState(selected: Boolean) {
        getMenuButton()?.animateVisibility(visible = true)
        getMenuButton()?.isSelected = selected
    }

    /**
     * Returns -1 when the view does not exist yet or has been destroyed.
     */
    fun getViewHeight() = view?.height ?: -1

    /**
     * Posts to the UI thread. requireActivity throws if the fragment is detached. The tooltip is
     * bound to this fragment's lifecycle, so it goes away with it.
     */
    open fun showMessage(message: String) {
        requireActivity().runOnUiThread {
            getMenuButton()?.createToolTip(message) {
                this.setGravity(Gravity.TOP)
                this.setMarginHorizontal(12)
                this.setLifecycleOwner(this@QuaneVanFragment)
            }?.show()
        }
    }

    fun hideActivityView() {
        getActivityView()?.hide()
    }

    fun showActivityView() {
        getActivityView()?.show()
    }

    /**
     * A KotlinNullPointerException raised while reading centerPin is logged and turned into null.
     * Other failures are not caught.
     */
    fun getFitMapButton(): ImageView? {
        return try {
            getMapHost()?.centerPin
        } catch (e: KotlinNullPointerException) {
            logger.error(LogTracking.NullFitMapButton(), "The FitMapButton is null")
            null
        }
    }

    /**
     * Showing the secondary button hides the fit-map button, and hideSecondaryButton shows it
     * again.
     */
    override fun showSecondaryButton() {
        getFitMapButton()?.animateVisibility(visible = false)
    }

    override fun hideSecondaryButton() {
        getFitMapButton()?.animateVisibility(visible = true)
    }

    override fun showDefaultButton() {
        getMenuButton()?.animateVisibility(visible = false)
    }

    /**
     * The activity view is shown, and a tap on it only pauses the game.
     */
    fun setupBackButton() {
        getActivityView()?.show()
        getActivityView()?.setOnClickListener {
            getJourneyActivity()?.pauseNorveZo()
        }
    }

    override fun isActionButtonVisible(): Boolean {
        return cameraFollowing
    }

    override val isAttached get() = activity != null

    open fun updateToolbar() {
        getToolbar()?.setToolbarConfiguration(toolbarConfiguration)
    }

    fun getStatusColor(): Int? {
        return statusColor
    }

    fun showSliderContent(content: BannerViewContent?) {
        showActionButton()
        sliderListener?.sliderContainer?.setBannerContent(content)
    }

    /**
     * Floating content collapses the slider and sets the floating state. Anchored content hides
     * the TooltipView host and puts the content into the slider container. A placeholder becomes a
     * loyalty floating banner.
     */
    fun showContent(content: SliderContent) {
        when (content) {
            is SliderContent.Floating -> showFloatingBanner(content.content)
            is SliderContent.Anchored -> showSliderContent(content.content)
            is SliderContent.FloatingPlaceholder -> showLoyaltyBanner(content.type)
        }
    }

    private fun showFloatingBanner(state: FloatingBannerState) {
        collapseSlider()
        getStateHost()?.setState(state)
    }

    /**
     * Builds a placeholder floating banner with an empty title and the given type, then shows it
     * the way showContent handles Floating content.
     */
    fun showLoyaltyBanner(type: BannerType) {
        showFloatingBanner(
            FloatingBannerState(
                style = BannerStyle.LOYALTY_NEUTRAL,
                title = "",
                type = type,
                placeholder = true
            )
        )
    }

    /**
     * Collapses the slider to stop 0, the same stop updateDriverMarker checks before refitting.
     */
    fun collapseSlider() {
        sliderListener?.collapse(0)
    }

    open fun isMapFitEnabled(): Boolean {
        return mapFitEnabled
    }

    override fun renderActionButton(actionButtonUI: EntryPointButton) {
        getJourneyActivity()?.onActionButtonSelected(actionButtonUI)
    }

    override fun hideActionButton(type: Class<out EntryPointButton>?) {
        getJourneyActivity()?.hideActionButtonsOfType(type)
    }

    fun collapseAndRefresh() {
        collapseSlider()
        showActionButton()
    }

    fun hideRouteLoadingState() {
        getJourneyActivity()!!.fadeOutMapOverlay()
    }

    fun resetMapOverlay() {
        getJourneyActivity()!!.resetMapOverlay()
    }

    /**
     * Example: three segments draw the first in the polyline color and the other two in the
     * secondary color, all passed together as DRIVING routes. An empty list passes an empty route
     * list.
     */
    fun drawSegmentedRoute(segmentedRoute: List<List<Pair<Double, Double>>>) {
        val routes = segmentedRoute.mapIndexed { index, segment ->
            // The first segment is the main route, the rest are secondary ones
            val color = if (index == 0) R.color.color_polyline else R.color.color_secondary_route
            RouteSegmentFactory.buildSegment(segment, color = color)
        }
        mapView?.showNewRoutes(TransportMode.DRIVING, routes)
    }

    /**
     * An empty route does not draw anything; the map recenters on the user instead.
     */
    fun drawWalkingRoute(route: List<Point>) {
        if (route.isNotEmpty()) {
            val segment = RouteSegmentFactory.buildDeviceSegment(route, R.color.color_polyline)
            mapView?.showNewRoutes(TransportMode.WALKING, listOf(segment))
        } else {
            mapView?.recenterOnUser()
        }
    }

    /**
     * A null encoded path recenters on the user. Any non-null string is handed to
     * buildEncodedSegment.
     */
    fun drawWalkingPath(path: String?) {
        if (path != null) {
            val segment = RouteSegmentFactory.buildEncodedSegment(path, R.color.color_polyline)
            mapView?.showNewRoutes(TransportMode.WALKING, listOf(segment))
        } else {
            mapView?.recenterOnUser()
        }
    }

    /**
     * This and the host getters below look up the current activity each time and cast it safely,
     * so they return null when detached or when the activity lacks the interface.
     */
    fun getFlowHost(): ScreenView? {
        return activity as? ScreenView
    }

    fun getJourneyActivity(): JourneyBaseActivity? {
        return activity as? JourneyBaseActivity
    }

    fun getJourneyHost(): MarkerManagerProvider? {
        return getJourneyActivity()
    }

    /**
     * Plain pass-through to sliderController, which the slide-up machinery sets.
     */
    override var sliderListener: SlideUp?
        get() = sliderController
        set(sliderController) {
            this.sliderController = sliderController
        }

    fun getMapHost(): MapLayoutViews? {
        return activity as? MapLayoutViews
    }

    fun getCreationHost(): CreationHost? {
        return activity as? CreationHost
    }

    fun getToolbar(): Toolbar? {
        return (activity as? ToolbarHolder)?.toolbar
    }

    fun focusPoint(point: Point) {
        mapView?.showUserLocation(point)
    }

    /**
     * Resolved from the activity on every read. The fragment keeps no reference to the map.
     */
    val mapView: MapView?
        get() = getMapHost()?.map

    /**
     * The request is tagged with the concrete class name, the same tag applyConfiguration uses.
     */
    fun runOnMap(function: (MapView) -> Unit) {
        mapView?.setMapListener(MapActionRequest(callerIdentifier = javaClass.name, function))
    }

    fun getNorveZoView(): NorveZoView? {
        return (activity as? NorveZoViewHolder)?.norveZoView
    }

    fun getStateHost(): TooltipView? {
        return activity as? TooltipView
    }

    fun getMenuButton(): ImageButton? {
        return getMapHost()?.recenterButton
    }

    fun resetMap() {
        mapView?.showMapOverlay()
    }

    private fun getActivityView(): View? {
        return (activity as? ViewProvider)?.view
    }

    fun getStateListener(): MapObserverRegistry? {
        return activity as? MapObserverRegistry
    }

    fun getHeadersHolder(): HeadersHolder? {
        return activity as? HeadersHolder
    }

    fun getNavigationHost(): Switchable? {
        return activity as? Switchable
    }

    fun getActionButtonHost(): ActionButtonHost? {
        return activity as? ActionButtonHost
    }

    /**
     * Passes the possibly null view to the statusBarHeight extension.
     */
    val systemBarInset: Int get() = view.statusBarHeight()

    companion object
}
