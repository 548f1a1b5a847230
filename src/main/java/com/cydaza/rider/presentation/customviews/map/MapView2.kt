/*
 * Declares what a map view offers to screens: camera moves and bound fitting, drawing and clearing
 * markers, vehicles and routes, padding, listener properties for map events, and hooks that pass
 * the host's lifecycle on to the map. Several calls take a caller identifier string, and the
 * clearCallerMarkers, clearCallerMarkersOnLoaded and clearOnReadyCallbacks methods take the same
 * string, so a caller's registrations pair with their removal. Nested listener interfaces carry
 * the callbacks, and setConfiguration takes an InitialMapConfiguration for the first view.
 */
package com.cydaza.rider.presentation.customviews.map

import android.os.Bundle
import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import app.map.overlay.MapActionRequest
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.MapPointList
import app.map.overlay.MarkerType
import app.map.overlay.StaticLayerConfiguration
import app.map.overlay.ZoomLevel
import app.ui.base.FallbackResult
import maps.route.RouteSegment
import transportmode.TransportMode

interface MapView2 {

    /**
     * Here zoom is a raw Float with no default, so a call that gives only a point resolves to the
     * ZoomLevel overload below. Only this overload and moveCameraTo take duration and cancel.
     */
    fun centerMapCameraAtPoint(
        point: MapPoint,
        zoom: Float,
        animated: Boolean = true,
        duration: Int = 300,
        completion: () -> Unit = {},
        cancel: () -> Unit = {},
    )

    fun resetMapView()

    fun setLoadingAssets(loading: Boolean)

    fun showUserLocation(point: Point)

    fun showCallerMarkers(callerIdentifier: String)

    fun clearCallerMarkers(callerId: String)

    fun hideCallerMarkers(callerIdentifier: String)

    fun moveCameraToPoint(point: Point, onCompletion: () -> Unit)

    fun recenterOnUser()

    fun clearMarkers()

    /**
     * drawMarkers reports a FallbackResult through its completion. The vehicle calls below take a
     * nullable completion that defaults to null rather than to an empty lambda.
     */
    fun drawMarkers(
        points: Collection<MapMarker>,
        completion: (FallbackResult) -> Unit = {}
    )

    fun drawVehicles(
        points: Collection<MapMarker>,
        applyScaleFactor: Boolean = false,
        completion: (() -> Unit)? = null
    )

    fun drawVehiclesAnimated(
        points: Collection<MapMarker>,
        completion: (() -> Unit)? = null
    )

    fun updateVehiclesIcon(
        vehicles: kotlin.collections.Collection<MapMarker>,
        completion: (() -> Unit)? = null
    )

    fun setMapListener(callback: MapActionRequest)

    fun setMapConfiguration(configuration: MapConfiguration)

    fun centerMapCameraAtPoint(
        point: MapPoint,
        zoom: ZoomLevel = ZoomLevel.DEFAULT,
        animated: Boolean = true,
        completion: () -> Unit = {}
    )

    /**
     * Both fit calls default to a padding of 48. fitBoundsForMarkerIdentifiers takes marker types
     * instead of coordinates.
     */
    fun fitBounds(bounds: MapPointList, padding: Int = 48)

    fun fitBoundsForMarkerIdentifiers(identifiersBounds: List<MarkerType>, padding: Int = 48)

    fun showMapOverlay()

    fun hideMapOverlay()

    fun isMapReady(): Boolean

    fun showNewRoutes(mode: TransportMode, routes: List<RouteSegment>, withZoomPadding: Int? = null)

    fun clearRoutes()

    var onMapReadyListener: MapReadyCallback?

    var onMapDragListener: MapGestureListener?

    var onMarkerUpdateListener: PointSelectListener?

    var onMarkerClickListener: MarkerSelectListener?

    var onMapClickListener: LocationListener2?

    var onMapCameraIdle: BoundsZoomListener?

    var onRawMarkerClickListener: MarkerClickListener?

    val currentMarkers: List<MapMarker>

    val driverMarker: Marker?

    fun setConfiguration(configuration: InitialMapConfiguration)

    fun moveCameraTo(
        point: MapPoint,
        zoomLevel: Float,
        animated: Boolean = true,
        duration: Int = 300,
        completion: () -> Unit = {},
        cancel: () -> Unit = {}
    )

    fun removeVehicles()

    fun startFollowing(point: MapPoint, configuration: StaticLayerConfiguration)

    fun animateMarkerAnchor(tag: String, fromAnchor: MarkerAnchor?, toAnchor: MarkerAnchor)

    /**
     * executeWhenReady and executeWhenLoaded both key the block by callerId and hand the block
     * this MapView2 to work on.
     */
    fun executeWhenReady(callerId: String, block: (MapView2) -> Unit)

    fun clearCallerMarkersOnLoaded(callerIdentifier: String)

    fun executeWhenLoaded(callerId: String, block: (MapView2) -> Unit)

    fun queueWhenLoaded(callback: MapActionRequest)

    fun clearOnReadyCallbacks(callerIdentifier: String)

    fun onCreateMap(savedInstanceState: Bundle?)

    fun onResumeMap()

    fun onStartMap()

    fun onPauseMap()

    fun onStopMap()

    fun onDestroyMap()

    fun onLowMemory()

    fun setPadding(bottom: Int, top: Int)

    fun setBottomPadding(bottom: Int)

    fun setTopPadding(top: Int)

    fun setMapIdle(idle: Boolean)

    /**
     * The companion is empty, but it gives a MapView2.Companion receiver that extension functions
     * can be declared on.
     */
    companion object

    fun animateToLatLng(latLng: LatLng, bearing: Float)

    interface MarkerClickListener {
        fun onMarkerClick(marker: Marker)
    }

    interface MarkerSelectListener {
        fun onMarkerSelected(marker: MapMarker)
    }

    interface MapGestureListener {
        fun onMapMoveStarted()

        fun onCameraMoved(point: Point, userInitiated: Boolean)
    }

    interface MapReadyCallback {
        fun onMapReady(googleMap: GoogleMap)
    }

    /**
     * Only this listener is a fun interface, so only it can be passed as a Kotlin lambda; the
     * others need an object expression.
     */
    fun interface LocationListener2 {
        fun onLocationSelected(location: LatLng)
    }

    interface PointSelectListener {
        fun onPointSelected(point: Point)
    }

    /**
     * zoom is nullable, so receivers must handle a bounds change that comes with no zoom value.
     */
    interface BoundsZoomListener {
        fun onBoundsZoomChanged(bounds: LatLngBounds, zoom: Float?)
    }
}
