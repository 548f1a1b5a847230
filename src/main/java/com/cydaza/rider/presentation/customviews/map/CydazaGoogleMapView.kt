/*
 * Wraps a Google Maps MapView in a RelativeLayout and exposes it through MapView2. It forwards the
 * host's lifecycle calls to the MapView, fetches the GoogleMap again on each resume, and runs work
 * that callers queued until the map exists or has loaded. addMarker turns marker models into
 * Google markers, tracked in markers (every placed Marker) and markersByTag (model by tag). The
 * draw, update and remove methods keep these in sync, and their completions fire once all
 * asynchronous icon loads finish. Camera moves feed cameraBoundsFlow, which drives throttled
 * anchor repositioning and the Compose pulse overlay, and touch handling can replace the map's
 * pinch zoom with its own ScaleGestureDetector.
 */
package com.cydaza.rider.presentation.customviews.map

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.RelativeLayout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import app.map.overlay2.Coordinate
import app.map.overlay2.CurrentAnchorRule
import app.map.overlay2.OptionSelector
import app.map.overlay2.OverflowRule
import anchoring.OverlapRule
import app.map.overlay2.QuadrantRule
import app.map.overlay2.Rect2
import app.map.overlay2.Rule
import app.map.overlay2.ScoredOption

import com.cydaza.movo.domain.regions.ASRegion
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.runIfPermissionGranted
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import app.util.isNull
import app.binding.MapScreenBinding
import dimensions.dpToPx
import app.disposal.DisposeBag
import app.disposal.ValueSubject
import disposables.addTo
import ui.getDimensionPixels
import com.cydaza.rider.presentation.utils.setVisible as visibleIf
import app.ui.base.FallbackResult
import app.ui.base.LoadState
import logging.logger
import app.map.overlay.MapActionRequest
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.ListStack
import app.map.overlay.MapPointList
import app.map.overlay.MarkerType
import app.map.overlay.StaticLayerConfiguration
import app.map.overlay.ZoomLevel
import mapkit.animateMarker
import mapkit.getZoomFactor
import mapkit.markerMatcher
import io.reactivex.rxkotlin.subscribeBy as l
import pulse.PulseAnimation
import pulse.PulseAnimationState
import app.regions.factory.GoogleMapRegionsRenderer
import app.regions.factory.RegionsRenderer
import maps.route.RoutePolylineManager
import maps.route.RouteSegment
import theme.CydazaTheme
import transportmode.TransportMode
import app.imageloader.ImageLoader
import app.imageloader.animateMarker as animateAnchor
import app.imageloader.fadeOutMarker
import app.imageloader.loadMarkerIcon
import app.imageloader.resolveColor

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlin.math.ln

/**
 * Most state is usable only between setupMap and onDestroyMap. Before then, calls that touch
 * googleMap are skipped through null-safe calls, except where a method queues the work itself.
 */
class CydazaGoogleMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), MapView2, GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    companion object {}

    /**
     * Assigning a listener after the map exists calls it at once with that map. Otherwise setupMap
     * calls it, and it is called again on every later setupMap, which runs on each resume.
     */
    override var onMapReadyListener: MapView2.MapReadyCallback? = null
        set(value) {
            field = value
            val map = googleMap
            if (map != null && value != null) {
                value.onMapReady(map)
            }
        }

    override var onMapDragListener: MapView2.MapGestureListener? = null

    override var onMarkerUpdateListener: MapView2.PointSelectListener? = null

    override var onMarkerClickListener: MapView2.MarkerSelectListener? = null

    override var onMapClickListener: MapView2.LocationListener2? = null

    override var onMapCameraIdle: MapView2.BoundsZoomListener? = null

    override var onRawMarkerClickListener: MapView2.MarkerClickListener? = null

    /**
     * Last bounds handed to fitBounds; cleared by clearMarkers and by every moveCameraTo.
     */
    private var lastBounds: MapPointList? = null

    private var loadingAssets = false

    /**
     * True while the current camera movement began with a user gesture; reported on idle and then
     * reset.
     */
    private var userMovedMap = false

    private var googleMap: GoogleMap? = null

    /**
     * Set once the map reports it has loaded; from then on queueWhenLoaded runs requests
     * immediately instead of queuing them.
     */
    private var mapLoaded = false

    /**
     * Receives the visible bounds on every camera move; both anchor repositioning and the pulse
     * overlay subscribe to it.
     */
    private val cameraBoundsFlow = ValueSubject<LatLngBounds>()

    /**
     * Every Google marker this view placed, including untagged icon markers that have no entry in
     * markersByTag.
     */
    private var markers: MutableCollection<Marker> = ArrayList()
    /**
     * Models whose marker is being built. The add paths place a marker only if the model is still
     * here after its options are built, and clearMarkers or removeMarkersFor can take it out.
     */
    private var markerModels: MutableCollection<MapMarker> = ArrayList()
    /**
     * Model per tag for markers placed with a tag; used for click lookup, vehicle filtering and
     * anchor repositioning.
     */
    private var markersByTag: MutableMap<String, MapMarker> = LinkedHashMap()
    /**
     * Pending vehicle icon loads per tag: a newer load for the same tag cancels the older one, and
     * clearMarkers cancels all of them.
     */
    private var markerAnimations: MutableMap<String, ImageLoader.Cancellable> = LinkedHashMap()
    /**
     * Load state per image URL. A URL in LOADING makes further requests wait in
     * pendingBitmapCallbacks instead of starting a second download.
     */
    private var markerLoadStates: ConcurrentHashMap<String, LoadState> = ConcurrentHashMap()
    /**
     * Callbacks waiting on an in-flight image URL; removed and invoked together with the first
     * request's result.
     */
    private val pendingBitmapCallbacks: ConcurrentHashMap<String, MutableList<(Bitmap?) -> Unit>> = ConcurrentHashMap()
    /**
     * Image URLs whose load reported failure; later requests for them skip the download and place
     * the fallback marker straight away.
     */
    private var loadedMarkerIds: MutableSet<String> = LinkedHashSet()

    /**
     * Created by startFollowing. While set, every touch is also passed to it and the custom pinch
     * handling is bypassed.
     */
    private var mapOverlayController: MapOverlayController? = null

    private val routeRenderer: RoutePolylineManager

    /**
     * When false, touches go straight to the map and the scale detector is never used; it also
     * decides in setupMap whether the detector is created.
     */
    private var routeGesturesEnabled = true
    /**
     * When false, dispatchTouchEvent swallows every touch, so neither the map nor the child views
     * receive it.
     */
    private var touchEnabled = true

    /**
     * Pointers currently down, counted from the masked actions in dispatchTouchEvent; above one,
     * the map's own gestures are switched off.
     */
    private var touchPointerCount = 0
    /**
     * Event time of the last pinch zoom step applied; zero until the first one, which is what
     * mapDidZoom checks.
     */
    private var lastZoomTime: Long = 0L
    /**
     * Span in pixels at the last applied pinch step, or -1 right after a pinch begins or ends, so
     * the first scale event only records a baseline.
     */
    private var pinchSpan = -1.0

    /**
     * Runs the delayed gesture re-enable; disableGestures clears its queue so a pending re-enable
     * cannot undo a newer disable.
     */
    private val mainHandler = Handler()

    /**
     * Minimum gap in milliseconds between pinch zoom steps, also used as each step's animation
     * duration.
     */
    private val zoomThrottleMs = 50

    private var scaleDetector: ScaleGestureDetector? = null

    /**
     * Initial camera setup, applied once by setupMap and then cleared.
     */
    private var mapConfiguration: InitialMapConfiguration? = null
    private var bottomPadding: Int = 0
    private var topPadding: Int = 0
    /**
     * Last my-location state set while permission was granted; null until then. setupMap reapplies
     * it because it may be set before the map exists.
     */
    private var myLocationEnabled: Boolean? = null

    /**
     * Holds the anchor repositioning subscription; cleared before each resubscribe so repeated
     * setupMap calls do not stack subscriptions.
     */
    private val cameraSubscriptions = DisposeBag()
    /**
     * Holds the pulse-following subscription started by showUserLocation and stopped by
     * resetMapView.
     */
    private val subscriptions = DisposeBag()

    private var regionsOverlay: RegionsRenderer? = null

    /**
     * True between an idle callback and the next movement start; this, not map existence, is what
     * isMapReady returns.
     */
    private var mapIdle = false

    /**
     * Requests drained on every camera idle; clearCallerMarkers drops a caller's entries from it.
     */
    private var loadedQueue: ListStack<MapActionRequest> = ListStack(ArrayList())

    private var driverRotationAnimator: ObjectAnimator? = null

    /**
     * Last bearing applied to the driver marker, starting at 90, so an unchanged bearing starts no
     * rotation.
     */
    private var driverBearing = 90f

    /**
     * Compose state read by PulseAnimation; assigning a new copy recomposes the pulse overlay.
     */
    private var pulseAnimationState by mutableStateOf(PulseAnimationState())

    private val binding: MapScreenBinding

    /**
     * Requests waiting for the map's loaded callback; drained by onMapLoaded.
     */
    private var loadedCallbacks: ListStack<MapActionRequest> = ListStack(ArrayList())

    /**
     * Requests waiting for the GoogleMap instance; run and emptied by setupMap.
     */
    private var readyCallbacks: List<MapActionRequest> = emptyList()

    /**
     * Route line colour and widths come from resources; the binding inflates the map layout and
     * attaches it to this view.
     */
    init {
        val color = getContext().resolveColor(R.color.color_polyline)
        val widthWalking =
            getContext().getDimensionPixels(R.dimen.polyline_walking_transport_mode_width)
        val widthDriving =
            getContext().getDimensionPixels(R.dimen.journey_estimation_route_width_dp)
        val widthGap =
            getContext().getDimensionPixels(R.dimen.polyline_walking_transport_mode_gap_width)
        routeRenderer =
            RoutePolylineManager(getContext(), color, widthDriving, widthWalking, widthGap)
        binding = MapScreenBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * True as soon as setupMap has stored the GoogleMap, which is earlier than the first idle that
     * isMapReady waits for.
     */
    private val mapIsReady
        get() = googleMap != null

    override fun isMapReady(): Boolean =
        mapIdle

    override val currentMarkers: List<MapMarker>
        get() = markersByTag.values.toList()

    override val driverMarker: Marker?
        get() = markers.firstOrNull { markerMatcher(MarkerType.DRIVER)(it) }

    val mapDidZoom: Boolean
        get() = lastZoomTime != 0L

    val movableMarker: SimpleMarkerOverMap
        get() = binding.movableMarker

    val staticLayer: StaticLayer
        get() = binding.staticLayer

    /**
     * Composes the pulse overlay into the binding's compose view; onCreateMap calls it. The
     * theme's dark flag comes from a boolean resource.
     */
    fun setupComposedViews() {
        binding.composeView.setContent {
            CydazaTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                PulseAnimation(Modifier.fillMaxSize(), pulseAnimationState)
            }
        }
    }

    override fun setConfiguration(configuration: InitialMapConfiguration) {
        mapConfiguration = configuration
    }

    /**
     * If the map is missing, only the location status is applied, because everything else runs
     * inside the uiSettings block that is skipped while googleMap is null. Disabling scroll both
     * swallows touches and turns off all map gestures, and the my-location button is always
     * hidden.
     */
    override fun setMapConfiguration(configuration: MapConfiguration) {
        setMyLocationStatus(configuration.showUserLocation)
        googleMap?.uiSettings?.apply {
            isZoomGesturesEnabled = configuration.gesturesEnabled
            if (!configuration.gesturesEnabled) disableGestures()
            routeGesturesEnabled = configuration.useCustomGestureDetector
            if (!configuration.showUserLocation) hideMapOverlay()
            if (configuration.clearMap) clearMarkers()
            if (!configuration.scrollEnabled) {
                touchEnabled = false
                disableGestures()
            }
            isMyLocationButtonEnabled = false
        }
    }

    /**
     * Removes every Google marker this view placed, tagged or not, and cancels pending vehicle
     * icon loads. Image load states and the failed-URL set survive, so a URL that failed earlier
     * still goes straight to the fallback marker.
     */
    override fun clearMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
        markersByTag.clear()
        markerModels.clear()
        lastBounds = null
        markerAnimations.forEach { it.value.cancel() }
        markerAnimations.clear()
    }

    /**
     * A WithCenter configuration without a point, or reached with no map, targets
     * Point.defaultLocation at USER_ACTION_MIN zoom; with no map that move is skipped anyway. An
     * empty WithMapPoints leaves the camera alone. The configuration is dropped in every case, so
     * a later setupMap does not reset the camera.
     */
    private fun applyConfiguration(configuration: InitialMapConfiguration) {
        when (configuration) {
            is InitialMapConfiguration.WithCenter -> {
                val point = configuration.point
                if (point != null && googleMap != null) {
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(point.latitude, point.longitude),
                            configuration.zoomLevel.level
                        )
                    )
                } else {
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(Point.defaultLocation().latitude, Point.defaultLocation().longitude),
                            ZoomLevel.USER_ACTION_MIN.level
                        )
                    )
                }
            }
            is InitialMapConfiguration.WithMapPoints -> {
                if (configuration.mapPoints.isNotEmpty()) {
                    val center = computeCenterOfPoints(configuration.mapPoints)
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(center, configuration.zoomLevel.level)
                    )
                }
            }
        }

        mapConfiguration = null
    }

    /**
     * Centre of the points' bounding box: latitudes 10 and 20 with longitudes 30 and 50 give (15,
     * 40). Throws on an empty list, which keeps the !! calls below from failing;
     * applyConfiguration checks for emptiness first.
     */
    private fun computeCenterOfPoints(points: List<MapPoint>): LatLng {
        if (points.isEmpty()) {
            throw IllegalArgumentException("Empty list of points not allowed for this method")
        }
        val minLatitude = points.minByOrNull { it.latitude }!!.latitude
        val minLongitude = points.minByOrNull { it.longitude }!!.longitude
        val maxLatitude = points.maxByOrNull { it.latitude }!!.latitude
        val maxLongitude = points.maxByOrNull { it.longitude }!!.longitude
        return LatLng((minLatitude + maxLatitude) / 2, (minLongitude + maxLongitude) / 2)
    }

    /**
     * Does nothing until setupMap has created the regions renderer, nor after onDestroyMap drops
     * it.
     */
    fun showRegions(regions: List<ASRegion>) {
        regionsOverlay?.renderRegions(regions)
    }

    fun hideRegions() {
        regionsOverlay?.clearRegions()
    }

    override fun centerMapCameraAtPoint(
        point: MapPoint,
        zoom: ZoomLevel,
        animated: Boolean,
        completion: () -> Unit
    ) {
        moveCameraTo(point, zoom.level, animated, completion = completion)
    }

    override fun centerMapCameraAtPoint(
        point: MapPoint,
        zoom: Float,
        animated: Boolean,
        duration: Int,
        completion: () -> Unit,
        cancel: () -> Unit
    ) {
        moveCameraTo(point, zoom, animated, duration, completion, cancel)
    }

    /**
     * Centres on the location the map last reported for the user; nothing happens before there
     * is one.
     */
    override fun recenterOnUser() {
        val location = googleMap?.myLocation ?: return
        moveCameraTo(MapPoint(location.latitude, location.longitude), ZoomLevel.DEFAULT.level)
    }

    /**
     * A caller's markers are those whose tag starts with its identifier.
     */
    override fun showCallerMarkers(callerIdentifier: String) {
        // Prefix match, so the identifier "trip" also matches tags such as "trip_start" and
        // "tripX"; untagged markers never match.
        markers.filter { (it.tag as? String)?.startsWith(callerIdentifier) == true }.forEach { it.isVisible = true }
    }

    override fun hideCallerMarkers(callerIdentifier: String) {
        markers.filter { (it.tag as? String)?.startsWith(callerIdentifier) == true }.forEach { it.isVisible = false }
    }

    /**
     * Always targets ZoomLevel.DEFAULT; the animation flag and cancel callback take moveCameraTo's
     * defaults.
     */
    override fun moveCameraToPoint(point: Point, onCompletion: () -> Unit) {
        moveCameraTo(
            MapPoint(point.latitude, point.longitude),
            ZoomLevel.DEFAULT.level,
            duration = 50000,
            completion = onCompletion
        )
    }

    /**
     * User zoom limits are set before the update, so a target zoom outside
     * USER_ACTION_MIN..USER_ACTION_MAX ends at the nearest limit. Animated moves report through
     * completion or cancel. If the map is missing, an animated move reports nothing, while an
     * immediate move still calls completion.
     */
    override fun moveCameraTo(
        point: MapPoint,
        zoomLevel: Float,
        animated: Boolean,
        duration: Int,
        completion: () -> Unit,
        cancel: () -> Unit
    ) {
        val position = CameraPosition.Builder().target(point.toLatLng()).zoom(zoomLevel).build()
        applyUserZoomLimits()
        val update = CameraUpdateFactory.newCameraPosition(position)
        if (animated) {
            googleMap?.animateCamera(update, duration, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    completion()
                }

                override fun onCancel() {
                    cancel()
                }
            })
        } else {
            googleMap?.moveCamera(update)
            completion()
        }
        lastBounds = null
    }

    override fun showUserLocation(point: Point) {
        startLocationFollow(point)
    }

    /**
     * Replaces all markers. completion fires once, after the last addMarker callback, with that
     * callback's result; for three points it fires when the counter reaches 3. If any marker's
     * callback never comes, completion never fires.
     */
    override fun drawMarkers(points: Collection<MapMarker>, completion: (FallbackResult) -> Unit) {
        clearMarkers()
        if (points.isEmpty()) {
            completion(FallbackResult.SUCCESS)
            return
        }
        val size = points.size
        var addedCount = 0

        fun invokeWhenLastCallback(result: FallbackResult) {
            if (size == ++addedCount) {
                completion(result)
            }
        }

        points.forEach { addMarker(it) { result -> invokeWhenLastCallback(result) } }
    }

    /**
     * Replaces only the vehicle (bearing) markers and leaves the others; completion waits for
     * every icon load, as in drawMarkers.
     */
    override fun drawVehicles(
        points: Collection<MapMarker>,
        applyScaleFactor: Boolean,
        completion: (() -> Unit)?
    ) {
        removeVehicles()
        if (points.isEmpty()) {
            completion?.invoke()
            return
        }
        val size = points.size
        var addedCount = 0

        fun invokeWhenLastDone() {
            if (size == ++addedCount) {
                completion?.invoke()
            }
        }

        points.forEach { addMarker(it, applyScaleFactor) { invokeWhenLastDone() } }
    }

    override fun removeVehicles() {
        removeMarkers(getVehicleMarkers().values)
    }

    /**
     * Slides existing vehicles to their new positions and adds new ones; updateVehiclesIcon
     * instead reloads the icons of existing vehicles.
     */
    override fun drawVehiclesAnimated(points: Collection<MapMarker>, completion: (() -> Unit)?) {
        updateMarkers(points, ::updateMarkerOf, completion)
    }

    override fun updateVehiclesIcon(vehicles: Collection<MapMarker>, completion: (() -> Unit)?) {
        updateMarkers(vehicles, ::animateMarkerOf, completion)
    }

    /**
     * Vehicles are the bearing markers; the result is a newly filtered map, so callers may change
     * it without affecting markersByTag.
     */
    fun getVehicleMarkers(): Map<String, MapMarker> {
        return markersByTag.filter { it.value is MapMarker.BearingMarker }
    }

    /**
     * Turns off the map's gestures and hands position tracking to a new MapOverlayController; with
     * no map, nothing is created.
     */
    override fun startFollowing(point: MapPoint, configuration: StaticLayerConfiguration) {
        disableGestures()
        googleMap?.let {
            val controller = MapOverlayController(it, this, configuration)
            mapOverlayController = controller
            controller.onPointChanged(point)
        }
    }

    fun MapPoint.toScreenPointOfPoint(): Coordinate {
        return toLatLng().projectToScreen()
    }

    /**
     * Screen pixel position of a coordinate; without a map every point projects to (0, 0).
     */
    private fun LatLng.projectToScreen(): Coordinate {
        val screenPoint = googleMap?.projection?.toScreenLocation(this)
        return screenPoint?.let { Coordinate(it) } ?: Coordinate(0, 0)
    }

    /**
     * Reloads the icon of an existing bearing marker at the current zoom factor. Any other case
     * completes at once, so the counter in updateMarkers still advances.
     */
    private fun animateMarkerOf(mapMarker: MapMarker, completion: () -> Unit) {
        val mapMarkerFound = markers.firstOrNull { it.tag == mapMarker.tag }
        mapMarkerFound?.let {
            if (mapMarker is MapMarker.BearingMarker) {
                it.loadMarkerIcon(
                    context,
                    mapMarker.url,
                    R.drawable.ic_il_car_white_map,
                    scaleFactor = googleMap?.getZoomFactor(),
                    completion = completion,
                )
            } else {
                completion()
            }
        } ?: run {
            completion()
        }
    }

    /**
     * Slides an existing bearing marker to its new position; completion is called straight away,
     * not after the animation.
     */
    private fun updateMarkerOf(mapMarker: MapMarker, completion: () -> Unit) {
        val markerFound = markers.firstOrNull { it.tag == mapMarker.tag }
        if (markerFound != null && mapMarker is MapMarker.BearingMarker) {
            markerFound.animateMarker(mapMarker.latLng)
        }
        completion()
    }

    /**
     * Diffs vehicles by tag. Points whose tag is already a vehicle get updateAction, new tags are
     * added with the scale factor, and vehicles absent from points fade out once every point has
     * reported. With existing A and B and points B and C, B is updated, C added, then A removed.
     * An empty points list calls completion without removing anything.
     */
    fun updateMarkers(
        points: Collection<MapMarker>,
        updateAction: (MapMarker, () -> Unit) -> Unit,
        completion: (() -> Unit)?
    ) {
        // vehicles still left here after the update are removed once every point is processed
        val currentMarkers = getVehicleMarkers().toMutableMap()

        if (points.isEmpty()) {
            completion?.invoke()
            return
        }

        val originalMarkerSize = points.size
        var markersDownloaded = 0

        fun invokeWhenAllUpdated() {
            if (originalMarkerSize == ++markersDownloaded) {
                removeMarkers(currentMarkers.values, true)
                completion?.invoke()
            }
        }

        points.forEach { mapMarker ->
            if (currentMarkers.remove(mapMarker.tag) != null) {
                updateAction(mapMarker) { invokeWhenAllUpdated() }
            } else {
                addMarker(mapMarker, true) { invokeWhenAllUpdated() }
            }
        }
    }

    /**
     * Runs from the throttled camera stream. It projects the bounds' corners to screen and picks
     * an anchor with the rule selector for the journey markers; untitled ones offer their own
     * anchor. Any exception is logged and ends the pass, including the one animateMarkerAnchor
     * throws for a tag with no placed marker.
     */
    fun repositionMarkers(boundsRect: LatLngBounds) {
        try {
            val topLeft = boundsRect.southwest.projectToScreen()
            val bottomRight = boundsRect.northeast.projectToScreen()
            val screenBounds = Rect2(topLeft, bottomRight)
            val tags = markersByTag.values.filterIsInstance<MapMarker.TitledMarker>()
            val markersToUpdate = markersByTag
                .filter {
                    it.key == "JOURNEY_START" ||
                            it.key == "JOURNEY_END" ||
                            it.key == "DRIVER_STOP" ||
                            it.key == "JourneyNewStart" ||
                            it.key.contains("JourneyNewIntermediate", ignoreCase = true) ||
                            it.key == "JourneyNewEnd"
                }

            markersToUpdate.forEach { (_, mapMarker) ->
                val updatedAnchor = if (mapMarker is MapMarker.TitledMarker) {
                    calculateRuleAnchor(screenBounds, mapMarker, tags).select().anchor
                } else {
                    mapMarker.anchor
                }

                // Skips null results and anchors of the same type, so a settled marker is not
                // re-animated on every camera move.
                if (mapMarker.anchor?.isSameAnchorType(updatedAnchor) == true || updatedAnchor == null) return@forEach

                animateMarkerAnchor(mapMarker.tag, mapMarker.anchor, updatedAnchor)

                mapMarker.anchor = updatedAnchor
            }
        } catch (e: Exception) {
            logger().error(e, "Error updating marker position")
        }
    }

    /**
     * first throws if no placed marker has this tag; repositionMarkers catches that.
     */
    override fun animateMarkerAnchor(tag: String, fromAnchor: MarkerAnchor?, toAnchor: MarkerAnchor) {
        markers.first { it.tag == tag }.animateAnchor(fromAnchor, toAnchor)
    }

    /**
     * Does nothing when no markers are placed. Animated removal fades the marker instead of
     * removing it at once; either way it leaves the collections immediately.
     */
    fun removeMarkers(markersToRemove: Collection<MapMarker>, animate: Boolean = false) {
        if (markers.isNotEmpty() && markersToRemove.isNotEmpty()) {
            markersToRemove.forEach { mapMarker -> removeMarkersFor(mapMarker, animate) }
        }
    }

    /**
     * throttleLast passes on the latest bounds at most every 500 ms, timed on the io scheduler. It
     * then switches to the main thread, because repositioning touches map markers.
     */
    private fun subscribeToCameraUpdates() {
        cameraSubscriptions.clear()
        cameraBoundsFlow.asObservable()
            .throttleLast(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .l(
                onError = { logger().error(it, "Error on map camera update subscription") },
                onNext = { repositionMarkers(it) }
            )
            .addTo(cameraSubscriptions)
    }

    /**
     * Only one follow is active because the previous subscription is cleared. Each camera change
     * re-projects the fixed point so the pulse stays on it on screen.
     */
    private fun startLocationFollow(point: Point) {
        subscriptions.clear()
        cameraBoundsFlow.asObservable()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .l(
                onError = { logger().error(it, "Error on map camera update subscription") },
                onNext = { bounds -> updatePulseAnimation(point, bounds) }
            )
            .addTo(subscriptions)
    }

    /**
     * Scores the four corner anchors with four rules: the current anchor, overflow past the
     * visible corners, the screen quadrant, and overlap with the other titled markers, whose
     * points include this marker's own. Screen points are projected at call time from the current
     * camera.
     */
    fun calculateRuleAnchor(
        mapRect: Rect2,
        forMarker: MapMarker.TitledMarker,
        allMarkers: List<MapMarker.TitledMarker>,
    ): OptionSelector {
        val totalRect = forMarker.totalRect
        val dataRect = forMarker.dataRect
        val currentAnchor = forMarker.anchor
        val markerPoint = forMarker.point.toScreenPointOfPoint()
        val mapCorners = listOf(mapRect.leftBottomCorner, mapRect.rightTopCorner)
        val options = listOf(
            ScoredOption(MarkerAnchor.TopLeftAnchor(totalRect, dataRect)),
            ScoredOption(MarkerAnchor.TopRightAnchor(totalRect, dataRect)),
            ScoredOption(MarkerAnchor.BottomLeftAnchor(totalRect, dataRect)),
            ScoredOption(MarkerAnchor.BottomRightAnchor(totalRect, dataRect)),
        )
        val currentAnchorRule = CurrentAnchorRule(currentAnchor)
        val overflowRule = OverflowRule(mapCorners, dataRect, markerPoint)
        val quadrantRule = QuadrantRule(mapCorners, markerPoint)
        val otherMarkerPoints = allMarkers.map { it.point.toScreenPointOfPoint() }
        val rules = listOf<Rule>(
            currentAnchorRule,
            overflowRule,
            quadrantRule,
            OverlapRule(markerPoint, otherMarkerPoints),
        )
        return OptionSelector(options, rules)
    }

    /**
     * Both this and hideMapOverlay keep the built-in my-location button hidden; only the location
     * layer changes.
     */
    override fun showMapOverlay() {
        setMyLocationStatus(true)
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    override fun hideMapOverlay() {
        setMyLocationStatus(false)
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    /**
     * Without location permission, neither the map nor myLocationEnabled changes.
     */
    private fun setMyLocationStatus(status: Boolean) {
        context.runIfPermissionGranted(AppPermission.LocationPermissions) {
            myLocationEnabled = status
            googleMap?.isMyLocationEnabled = status
        }
    }

    override fun setLoadingAssets(value: Boolean) {
        loadingAssets = value
        binding.loadingContainerView.visibleIf(value)
    }

    /**
     * Projects the user's point and shows the pulse there; without a projection the state is left
     * as it was.
     */
    private fun updatePulseAnimation(point: Point, bounds: LatLngBounds) {
        val screenPoint = googleMap?.projection?.toScreenLocation(LatLng(point.latitude, point.longitude))
        if (screenPoint != null) {
            pulseAnimationState = pulseAnimationState.copy(
                shouldShowPulseAnimation = true,
                point = screenPoint
            )
        }
    }

    /**
     * Runs the request at once when the GoogleMap exists, otherwise it waits in readyCallbacks
     * until setupMap. Readiness here means the map exists, not the idle state that isMapReady
     * reports.
     */
    override fun setMapListener(callback: MapActionRequest) {
        logger().debug("[MapInternal] Registering executeWhenReady for caller id ${callback.callerIdentifier}")
        if (mapIsReady) {
            callback.block(this)
            return
        }
        readyCallbacks = readyCallbacks + callback
    }

    override fun executeWhenReady(callerId: String, block: (MapView2) -> Unit) {
        setMapListener(MapActionRequest(callerId, block))
    }

    /**
     * Drops the caller's pending requests from loadedQueue; placed markers are not touched.
     */
    override fun clearCallerMarkers(callerIdentifier: String) {
        val refactoredBlocks = loadedQueue.list.filterNot {
            it.callerIdentifier == callerIdentifier
        }.toMutableList()
        loadedQueue = ListStack(refactoredBlocks)
    }

    /**
     * Drops the caller's requests still waiting for the loaded callback; has no effect once the
     * map has loaded, since those requests run immediately.
     */
    override fun clearCallerMarkersOnLoaded(callerIdentifier: String) {
        logger().debug("[MapInternal] clearOnLoadedCallbacks for caller id $callerIdentifier")
        val refactoredBlocks = loadedCallbacks.list.filterNot {
            it.callerIdentifier == callerIdentifier
        }.toMutableList()
        loadedCallbacks = ListStack(refactoredBlocks)
    }

    override fun executeWhenLoaded(callerId: String, block: (MapView2) -> Unit) {
        queueWhenLoaded(MapActionRequest(callerId, block))
    }

    /**
     * After the first loaded callback, every request runs synchronously; before it, requests pile
     * up and onMapLoaded pops them all.
     */
    override fun queueWhenLoaded(callback: MapActionRequest) {
        logger().debug("[MapInternal] Registering executeWhenLoaded for caller id ${callback.callerIdentifier}")
        if (mapLoaded) {
            callback.block(this)
            return
        }
        loadedCallbacks.push(callback)
    }

    /**
     * Only affects requests that setupMap has not yet run.
     */
    override fun clearOnReadyCallbacks(callerIdentifier: String) {
        logger().debug("[MapInternal] clearOnReadyCallbacks for caller id $callerIdentifier")
        readyCallbacks = readyCallbacks.filterNot {
            it.callerIdentifier == callerIdentifier
        }.toMutableList()
    }

    /**
     * The list is emptied before running, so each request runs once even though setupMap runs
     * again on every resume. A block that registers new work does not change the loop.
     */
    private fun runReadyCallbacks() {
        val pending = readyCallbacks
        readyCallbacks = emptyList()
        pending.forEach { request ->
            request.block(this)
        }
    }

    /**
     * Runs on every camera idle; a block that pushes another request has it run in the same drain.
     */
    private fun drainLoadedCallbacks() {
        while (!loadedQueue.isEmpty()) {
            loadedQueue.pop()?.also { call ->
                call.block(this)
            }
        }
    }

    /**
     * Zooms only to segments that are not animated, and only when padding is given.
     */
    override fun showNewRoutes(mode: TransportMode, routes: List<RouteSegment>, withZoomPadding: Int?) {
        routeRenderer.setRoutes(mode, routes)
        if (withZoomPadding != null) {
            showRouteBounds(routes = routes.filter { !it.animated }, padding = withZoomPadding)
        }
    }

    private fun showRouteBounds(routes: List<RouteSegment>, padding: Int) {
        val points = routes.map { route -> route.points }.flatten().map { MapPoint(it.latitude, it.longitude) }
        fitBounds(MapPointList(points), padding)
    }

    /**
     * Clears pending re-enables first, so a scheduled one cannot turn gestures back on after this
     * call.
     */
    private fun disableGestures() {
        mainHandler.removeCallbacksAndMessages(null)
        googleMap?.uiSettings?.isScrollGesturesEnabled
        googleMap?.uiSettings?.setAllGesturesEnabled(false)
    }

    private fun disableMapControls() {
        googleMap?.uiSettings?.apply {
            isCompassEnabled = false
            isZoomControlsEnabled = false
        }
        googleMap?.isBuildingsEnabled = false
    }

    /**
     * Fits the markers matching any of the types. An empty type list is ignored, but types that
     * match nothing pass an empty list to fitBounds, which then returns without moving.
     */
    override fun fitBoundsForMarkerIdentifiers(identifiersBounds: List<MarkerType>, padding: Int) {
        if (identifiersBounds.isEmpty()) {
            return
        }
        val points = markers
            .filter { marker -> identifiersBounds.any { markerMatcher(it)(marker) } }
            .map { MapPoint(it.position.latitude, it.position.longitude) }
        fitBounds(MapPointList(points), padding)
    }

    /**
     * Widens zoom limits to MIN..MAX before fitting; a later gesture restores the user range.
     * Padding is in dp. newLatLngBounds with padding throws when the map view has no size yet, and
     * the camera then just centres on the bounds. Empty bounds still record lastBounds but do not
     * move the camera.
     */
    override fun fitBounds(bounds: MapPointList, padding: Int) {
        lastBounds = bounds
        val latLngBounds = buildBounds(bounds.points) ?: return
        setZoomLimits()
        try {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, dpToPx(padding)))
        } catch (e: Exception) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLngBounds.center))
        }
    }

    /**
     * Null for no points. LatLngBounds.Builder throws when built empty, and runCatching also turns
     * any other failure into null.
     */
    private fun buildBounds(points: Collection<MapPoint>): LatLngBounds? {
        return runCatching {
            return@runCatching if (points.isEmpty()) {
                null
            } else {
                val mapPoints = LatLngBounds.Builder()
                points.forEach { (latitude, longitude) -> mapPoints.include(LatLng(latitude, longitude)) }
                mapPoints.build()
            }
        }.getOrNull()
    }

    /**
     * MapView needs the host's lifecycle calls forwarded; this method and the following ones do
     * that.
     */
    override fun onCreateMap(savedInstanceState: Bundle?) {
        binding.mapView?.apply {
            onCreate(savedInstanceState)
        }
        setupComposedViews()
    }

    /**
     * Each resume asks for the map again, so setupMap runs on every resume and must tolerate
     * repeats.
     */
    override fun onResumeMap() {
        binding.mapView?.apply {
            onResume()
        }
        loadMapAsync()
    }

    override fun onStartMap() {
        binding.mapView?.apply {
            onStart()
        }
    }

    /**
     * Route drawing resources are released on every pause as well as on destroy.
     */
    override fun onPauseMap() {
        binding.mapView?.apply {
            onPause()
        }
        routeRenderer.release()
    }

    override fun onStopMap() {
        binding.mapView?.apply {
            onStop()
        }
    }

    /**
     * Clears the drawings before destroying the MapView, detaches the idle listener and both
     * subscriptions, and drops the regions renderer so a later setupMap creates a new one.
     */
    override fun onDestroyMap() {
        clearMap()
        onMapCameraIdle = null
        binding.mapView?.apply {
            onDestroy()
        }
        cameraSubscriptions.clear()
        subscriptions.clear()
        regionsOverlay = null
        routeRenderer.release()
    }

    override fun onLowMemory() {
        binding.mapView?.apply {
            onLowMemory()
        }
    }

    override fun clearRoutes() {
        routeRenderer.clear()
    }

    /**
     * Clears drawings on the GoogleMap itself; the marker collections are not touched, so
     * clearMarkers is the call that also resets them.
     */
    fun clearMap() {
        googleMap?.clear()
    }

    private fun loadMapAsync() {
        binding.mapView?.apply {
            getMapAsync { setupMap(it) }
        }
    }

    /**
     * Order matters. The map is stored first so readiness checks pass, and the initial camera is
     * applied before listeners are attached. Ready callbacks and the ready listener run after
     * styling, and a my-location state set before the map existed is applied last. Repeats stay
     * harmless: the regions renderer is made only once and the camera subscription is replaced.
     */
    private fun setupMap(map: GoogleMap) {
        googleMap = map
        routeRenderer.setMap(map)
        googleMap?.run {
            if (regionsOverlay.isNull()) regionsOverlay = GoogleMapRegionsRenderer(this, context)
            mapConfiguration?.let { configuration ->
                applyConfiguration(configuration)
            }
            isIndoorEnabled = false
            setOnCameraIdleListener(this@CydazaGoogleMapView)
            setOnCameraMoveStartedListener(this@CydazaGoogleMapView)
            setOnCameraMoveListener(::onCameraMove)
            setOnMapLoadedCallback(::onMapLoaded)
            setOnMarkerClickListener(this@CydazaGoogleMapView)
            setOnMapClickListener(::onMapClick)
        }
        if (routeGesturesEnabled) initScaleGesture()
        disableMapControls()
        applyMapStyle()

        runReadyCallbacks()
        onMapReadyListener?.onMapReady(map)
        subscribeToCameraUpdates()

        myLocationEnabled?.let { setMyLocationStatus(it) }
    }

    /**
     * Map padding moves the camera's centre and controls; both sides are stored so the single-side
     * setters keep the other value.
     */
    override fun setPadding(bottom: Int, top: Int) {
        googleMap?.setPadding(0, top, 0, bottom)
        bottomPadding = bottom
        topPadding = top
    }

    /**
     * The loading overlay moves up by half the padding: a bottom padding of 200 px gives
     * translationY -100, keeping it centred over the unpadded area. Unchanged values are ignored.
     */
    override fun setBottomPadding(bottom: Int) {
        if (bottomPadding != bottom) {
            googleMap?.setPadding(0, topPadding, 0, bottom)
            binding.loadingContainerView.translationY = -(bottom / 2f)
            bottomPadding = bottom
        }
    }

    override fun setTopPadding(top: Int) {
        if (topPadding != top) {
            googleMap?.setPadding(0, top, 0, bottomPadding)
            topPadding = top
        }
    }

    /**
     * Range for user-driven moves; fitBounds swaps in the wider MIN..MAX range.
     */
    private fun applyUserZoomLimits() {
        googleMap?.setMaxZoomPreference(ZoomLevel.USER_ACTION_MAX.level)
        googleMap?.setMinZoomPreference(ZoomLevel.USER_ACTION_MIN.level)
    }

    private fun applyMapStyle() {
        googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.gmaps_style))
    }

    /**
     * Marks the map loaded before draining, so requests queued from inside a block run at once
     * instead of being left in the queue.
     */
    private fun onMapLoaded() {
        mapLoaded = true
        while (!loadedCallbacks.isEmpty()) {
            loadedCallbacks.pop()?.also { call ->
                call.block(this@CydazaGoogleMapView)
            }
        }
    }

    private fun onMapClick(latLng: LatLng) {
        onMapClickListener?.onLocationSelected(latLng)
    }

    override fun resetMapView() {
        pulseAnimationState = pulseAnimationState.copy(shouldShowPulseAnimation = false)
        subscriptions.clear()
    }

    /**
     * Marks the map idle and runs loadedQueue. It then reports the visible centre (altitude 0),
     * whether a gesture caused the move, and the bounds and zoom. The flag is reset so the next
     * programmatic move is not reported as a user move.
     */
    override fun onCameraIdle() {
        setMapIdle(true)
        drainLoadedCallbacks()
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
        val center = bounds?.center
        center?.apply {
            onMapDragListener?.onCameraMoved(Point(latitude, longitude, 0f), userMovedMap)
            onMapCameraIdle?.onBoundsZoomChanged(bounds, googleMap?.cameraPosition?.zoom)
        }
        userMovedMap = false
    }

    /**
     * Only gestures count as user moves; those restore the user zoom limits and notify the drag
     * listener.
     */
    override fun onCameraMoveStarted(reason: Int) {
        setMapIdle(false)
        userMovedMap = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        if (userMovedMap) {
            applyUserZoomLimits()
            onMapDragListener?.onMapMoveStarted()
        }
        logger().info("onCameraMoveStarted triggered by user $userMovedMap")
    }

    /**
     * Turns all map gestures back on 50 ms after the last pointer lifts, unless disableGestures
     * clears it first.
     */
    private fun scheduleGestureReenable() {
        googleMap?.uiSettings?.isScrollGesturesEnabled
        mainHandler.postDelayed({ googleMap?.uiSettings?.setAllGesturesEnabled(true) }, 50L)
    }

    fun setZoomLimits() {
        googleMap?.setMaxZoomPreference(ZoomLevel.MAX.level)
        googleMap?.setMinZoomPreference(ZoomLevel.MIN.level)
    }

    /**
     * Places one model according to its type and calls completion once the Google marker exists,
     * with FALLBACK when an image could not be used. Completion is skipped when an add path finds
     * its model gone from markerModels. Bearing icons load asynchronously and are rotated to the
     * bearing, and image markers share one download per URL.
     */
    fun addMarker(mapMarker: MapMarker, applyScaleFactor: Boolean = false, completion: (FallbackResult) -> Unit) {
        when (mapMarker) {
            is MapMarker.BearingMarker -> {
                // Centre anchor, so rotation turns the icon about the vehicle's position.
                val marker = MarkerOptions().position(mapMarker.latLng).anchor(0.5f, 0.5f)
                // Zoom scaling applies only when requested: drawVehicles passes its flag, and
                // updateMarkers always asks for it.
                val zoomFactor = googleMap?.getZoomFactor()
                marker.loadMarkerIcon(
                    context = context,
                    imageUrl = mapMarker.url,
                    placeholder = R.drawable.ic_il_car_white_map,
                    scaleFactor = if (applyScaleFactor) zoomFactor else null,
                    onStart = { markerLoadableRequest ->
                        markerAnimations[mapMarker.tag]?.cancel()
                        markerAnimations[mapMarker.tag] = markerLoadableRequest
                    },
                    completion = { markerOptions ->
                        mapMarker.bearing?.let { rotation ->
                            markerOptions.rotation(rotation.toFloat())
                        }
                        addOrUpdateMarker(markerOptions, mapMarker)
                        completion(FallbackResult.SUCCESS)
                    },
                )
            }

            is MapMarker.TaggedIconMarker -> {
                val markerOptions = MapMarkerFactory.createMarkerOptions(
                    context, mapMarker.point, mapMarker.drawable
                )
                addOrUpdateMarker(markerOptions, mapMarker)
                completion(FallbackResult.SUCCESS)
            }

            is MapMarker.LabeledPositionMarker -> addCustomMarker(mapMarker, completion)

            is MapMarker.ImageMarker -> {
                // Add marker even if there is no picture
                val onBitmapReady = { bitmap: Bitmap? ->
                    if (bitmap != null) {
                        addBitmapMarker(mapMarker, bitmap, completion)
                    } else {
                        addFallbackMarker(mapMarker, true, completion)
                    }
                }

                // Failed URLs are not retried.
                if (loadedMarkerIds.contains(mapMarker.imageUrl)) {
                    addFallbackMarker(mapMarker, true, completion)
                } else {
                    val state = markerLoadStates[mapMarker.imageUrl]
                    // Only the first request for a URL downloads; the others queue until it
                    // completes. A URL already in LOADED downloads again on the next request.
                    if (state != LoadState.LOADING) {
                        markerLoadStates[mapMarker.imageUrl] = LoadState.LOADING
                        // Failure and a null bitmap both lead to the fallback marker, for this
                        // request and every queued one.
                        ImageLoader(context).loadBitmap(
                            imageUrl = mapMarker.imageUrl,
                            headers = mapMarker.headers,
                            onCompletion = { success: Boolean, bitmap: Bitmap? ->
                                markerLoadStates[mapMarker.imageUrl] = LoadState.LOADED
                                if (!success) loadedMarkerIds.add(mapMarker.imageUrl)
                                val result = if (bitmap == null || !success) null else bitmap
                                onBitmapReady(result)
                                pendingBitmapCallbacks.remove(mapMarker.imageUrl)?.forEach { it(result) }
                            }
                        )
                    } else {
                        pendingBitmapCallbacks.getOrPut(mapMarker.imageUrl) { mutableListOf() }.add(onBitmapReady)
                    }
                }
            }

            is MapMarker.TitledMarker -> {
                addFallbackMarker(mapMarker, false, completion)
            }

            is MapMarker.AssetMarker -> {
                // The model is held in markerModels while its options are built, and the marker is
                // placed only if the model is still there.
                markerModels.add(mapMarker)
                val options = MarkerOptionsFactory.createMarkerWithIcon(context, mapMarker)
                if (markerModels.contains(mapMarker)) {
                    markerModels.remove(mapMarker)
                    addOrUpdateMarker(options, mapMarker)
                    completion(FallbackResult.SUCCESS)
                }
            }

            is MapMarker.CountMarker -> {
                val markerOptions = MapMarkerFactory.createMarkerOptions(
                    context, mapMarker.point, mapMarker.count
                )
                addOrUpdateMarker(markerOptions, mapMarker)
                completion(FallbackResult.SUCCESS)
            }

            is MapMarker.IntermediateStopMarker -> {
                val markerOptions = MapMarkerFactory.createMarkerOptions(
                    context, mapMarker.point, R.drawable.ic_intermediate_route
                )
                addOrUpdateMarker(markerOptions, mapMarker)
                completion(FallbackResult.SUCCESS)
            }

            is MapMarker.AnchoredIconMarker -> {
                val markerOptions = MapMarkerFactory.createMarkerOptions(
                    context, mapMarker.point, mapMarker.drawable, verticalAnchor = mapMarker.verticalAnchor
                )
                addOrUpdateMarker(markerOptions, mapMarker)
                completion(FallbackResult.SUCCESS)
            }
        }
    }

    override fun setMapIdle(idle: Boolean) {
        mapIdle = idle
    }

    /**
     * The position jumps immediately; only a bearing change starts a rotation animation, which
     * cancels any running one.
     */
    override fun animateToLatLng(latLng: LatLng, bearing: Float) {
        driverMarker?.let {
            it.position = latLng
            if (driverBearing == bearing) {
                return
            }
            driverBearing = bearing
            it.animateDriverRotation(bearing)
        }
    }

    /**
     * Rotates the shorter way round. From 350 to 10: (10-350+180)%360-180 = -340, adjusted to 20,
     * so it animates 350 to 370. From 10 to 350 the result is -20, so it animates 10 to -10.
     * Kotlin's % keeps the dividend's sign, which the -180 check corrects.
     */
    private fun Marker.animateDriverRotation(to: Float) {
        driverRotationAnimator?.cancel()
        val from = rotation % 360f
        // rotate through the shortest angle
        val diff = ((to - from + 180f) % 360f) - 180f
        val adjustedTo = if (diff < -180f) diff + 360f else diff
        val animator = ObjectAnimator.ofFloat(
            this,
            Property.of(Marker::class.java, Float::class.java, "rotation"),
            from,
            adjustedTo + from
        )
        animator.duration = 500L
        animator.start()
        driverRotationAnimator = animator
    }

    /**
     * Places the label marker under the model's tag only when showLabel is set, then always an
     * untagged icon marker at the same point. The untagged one has no entry in markersByTag, so
     * removeMarkersFor does not find it; clearMarkers removes it.
     */
    private fun addCustomMarker(mapMarker: MapMarker.LabeledPositionMarker, completion: (FallbackResult) -> Unit) {
        markerModels.add(mapMarker)
        val (markerOptions, totalRect, dataRect) = MapMarkerFactory.createCustomMarker(context, mapMarker)

        if (markerModels.contains(mapMarker)) {
            markerModels.remove(mapMarker)
            // The factory's sizes are stored on the model so calculateRuleAnchor can build anchor
            // options from them.
            mapMarker.totalRect = totalRect
            mapMarker.dataRect = dataRect
            if (mapMarker.showLabel) addOrUpdateMarker(markerOptions, mapMarker)

            addMarkerWithTag(
                MapMarkerFactory.createMarkerOptions(context, mapMarker.point, mapMarker.drawable)
            )

            completion(FallbackResult.SUCCESS)
        }
    }

    /**
     * Same placement as addCustomMarker, but with the downloaded bitmap rendered into the label,
     * and the label is always placed.
     */
    private fun addBitmapMarker(
        mapMarker: MapMarker.ImageMarker,
        bitmap: Bitmap,
        completion: (FallbackResult) -> Unit
    ) {
        markerModels.add(mapMarker)
        val (markerOptions, totalRect, dataRect) = MapMarkerFactory.createRenderedMarker(context, mapMarker, bitmap)

        if (markerModels.contains(mapMarker)) {
            markerModels.remove(mapMarker)
            mapMarker.totalRect = totalRect
            mapMarker.dataRect = dataRect
            addOrUpdateMarker(markerOptions, mapMarker)

            addMarkerWithTag(
                MapMarkerFactory.createMarkerOptions(context, mapMarker.point, mapMarker.drawable)
            )

            completion(FallbackResult.SUCCESS)
        }
    }

    /**
     * Used for titled markers and failed images; isError only changes the reported result to
     * FALLBACK.
     */
    private fun addFallbackMarker(
        mapMarker: MapMarker.TitledMarker,
        isError: Boolean,
        completion: (FallbackResult) -> Unit
    ) {
        markerModels.add(mapMarker)
        val (markerOptions, totalRect, dataRect) = MapMarkerFactory.createTypedMarker(context, mapMarker)

        if (markerModels.contains(mapMarker)) {
            markerModels.remove(mapMarker)
            mapMarker.totalRect = totalRect
            mapMarker.dataRect = dataRect
            addOrUpdateMarker(markerOptions, mapMarker)

            addMarkerWithTag(
                MapMarkerFactory.createMarkerOptions(context, mapMarker.point, mapMarker.drawable)
            )

            completion(if (isError) FallbackResult.FALLBACK else FallbackResult.SUCCESS)
        }
    }

    /**
     * Title and tag are both set to the tag. The marker enters markers, and success runs, only if
     * the map returned one, so with no map nothing is recorded.
     */
    private fun addMarkerWithTag(
        options: MarkerOptions,
        tag: String? = null,
        success: (Marker) -> Unit = {}
    ) {
        googleMap?.apply {
            val marker = addMarker(options)
            marker?.let {
                marker.title = tag
                marker.tag = tag
                markers.add(marker)
                success(marker)
            }
        }
    }

    /**
     * A repeated tag replaces the model in markersByTag, while the earlier Google marker stays in
     * markers alongside the new one.
     */
    private fun addOrUpdateMarker(options: MarkerOptions, mapMarker: MapMarker) {
        addMarkerWithTag(options, mapMarker.tag) {
            markersByTag[mapMarker.tag] = mapMarker
        }
    }

    /**
     * Removes every placed marker carrying the model's tag. A faded marker leaves the collections
     * now, and fadeOutMarker handles it on the map.
     */
    private fun removeMarkersFor(mapMarker: MapMarker, animate: Boolean) {
        val markersToRemove = markers.filter { it.tag == mapMarker.tag }
        markersToRemove.forEach { marker ->
            if (animate) marker.fadeOutMarker()
            else marker.remove()

            markers.remove(marker)
            markersByTag.remove(marker.tag)
        }
        markerModels.remove(mapMarker)
    }

    /**
     * The horizontal centre is offset by the left padding and the vertical centre by the bottom
     * padding: a 1080 x 1920 view with paddingLeft 0 and paddingBottom 100 gives (540, 1060).
     */
    fun getCenter(): android.graphics.Point {
        return android.graphics.Point(
            this.width / 2 + this.paddingLeft, this.height / 2 + this.paddingBottom
        )
    }

    /**
     * Pinch zoom in steps. The first scale event after begin stores the span; later ones zoom by
     * the log of the span ratio at most every 50 ms, animating over the same time. Returning false
     * leaves the event unhandled for the detector, which keeps accumulating; the code uses its own
     * stored span either way.
     */
    private fun initScaleGesture() {
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                if (pinchSpan == -1.0) {
                    pinchSpan = detector.currentSpan.toDouble()
                } else if (detector.eventTime - lastZoomTime >= zoomThrottleMs) {
                    lastZoomTime = detector.eventTime
                    googleMap?.animateCamera(
                        CameraUpdateFactory.zoomBy(computeZoomDelta(detector.currentSpan, pinchSpan.toFloat())),
                        zoomThrottleMs,
                        null
                    )
                    pinchSpan = detector.currentSpan.toDouble()
                }
                return false
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                pinchSpan = -1.0
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                pinchSpan = -1.0
            }
        })
    }

    /**
     * Called by the map's move listener; each call pushes the current visible bounds to both
     * subscribers.
     */
    fun onCameraMove() {
        cameraBoundsFlow.setAndEmit(googleMap?.projection?.visibleRegion?.latLngBounds!!)
    }

    /**
     * Disabled touch swallows everything, and without custom gestures the map gets events
     * untouched. With a follow controller, each event goes to the controller and then to the map.
     * Otherwise, two or more pointers turn off the map's gestures and send events only to the
     * scale detector. Down, then pointer down (2) pinches; pointer up (1) passes events to the
     * map; up (0) schedules the re-enable.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!touchEnabled) {
            return false
        }

        if (!routeGesturesEnabled) {
            return super.dispatchTouchEvent(ev)
        }

        mapOverlayController?.let {
            it.onTouchEvent(ev)
            return super.dispatchTouchEvent(ev)
        }

        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchPointerCount = 1
            }

            MotionEvent.ACTION_UP -> {
                touchPointerCount = 0
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                touchPointerCount++
            }

            MotionEvent.ACTION_POINTER_UP -> {
                touchPointerCount--
            }
        }

        return if (touchPointerCount > 1) {
            disableGestures()
            scaleDetector?.onTouchEvent(ev) ?: false
        } else {
            if (touchPointerCount < 1) {
                scheduleGestureReenable()
            }
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Returning true consumes the click, so the map's default marker behaviour, such as an info
     * window or a camera move, does not run. The raw listener sees every marker; the model
     * listener sees only markers with a tag in markersByTag.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        onRawMarkerClickListener?.onMarkerClick(marker)
        val mapMarker = markersByTag[marker.tag]
        mapMarker?.let { onMarkerClickListener?.onMarkerSelected(it) }
        return true
    }

    /**
     * Log of the span ratio in base 1.55. A span growing from 200 to 400 px gives ln 2 / ln 1.55 ≈
     * 0.693 / 0.438 ≈ 1.58 zoom levels, shrinking from 400 to 200 gives -1.58, and an equal span
     * gives 0.
     */
    private fun computeZoomDelta(currentSpan: Float, lastSpan: Float): Float =
        (ln((currentSpan / lastSpan).toDouble()) / ln(1.55)).toFloat()
}
