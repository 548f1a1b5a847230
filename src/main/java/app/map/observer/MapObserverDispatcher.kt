/*
 * Collects map view callbacks and forwards each one to every registered MapObserver, renaming some
 * on the way: a camera move becomes onDevicePositionChanged, and a bounds/zoom change becomes
 * onCameraMoved. bindMapView must run first, either directly or through bindLifecycle at create
 * time, so that the view's listeners point here. The ready GoogleMap is cached, so observers added
 * later still get onMapReady. Observers live in an immutable list that add and remove replace, so
 * each dispatch iterates a fixed snapshot.
 */
package app.map.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.lifecycle.doOnCreate
import app.ui.utils.runOnNextLayoutChange
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.customviews.map.MapView2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

/**
 * Use it to dispatch map events.
 */
class MapObserverDispatcher :    MapObserverRegistry,    LifecycleObserver,    MapView2.BoundsZoomListener,    MapView2.LocationListener2,    MapView2.MarkerClickListener,    MapView2.MapGestureListener,    MapView2.MarkerSelectListener {

    /**
     * Null until the map view reports ready, and stays set after that.
     */
    private var googleMap: GoogleMap?= null

    private var observers: List<MapObserver> = listOf()

    override fun addObserver(observer: MapObserver) {
        // Duplicates are allowed, so adding the same observer twice makes it receive each event
        // twice.
        observers = observers + observer

        // An observer added after the map is ready gets it right away
        googleMap?.let { googleMap ->
            observer.onMapReady(googleMap)
        }
    }

    override fun removeObserver(observer: MapObserver) {
        // List minus drops only the first match, so an observer added twice needs two removals.
        observers = observerList() - observer
    }

    fun bindLifecycle(lifecycle: Lifecycle, mapView: CydazaGoogleMapView) {
        lifecycle.doOnCreate {
            bindMapView(mapView)
        }
    }

    override fun onLocationSelected(location: LatLng) {
        observerList().forEach { it.onLocationChanged(location) }
    }

    override fun onBoundsZoomChanged(bounds: LatLngBounds, zoom: Float?) {
        observerList().forEach { it.onCameraMoved(bounds, zoom) }
    }

    override fun onMarkerSelected(marker: MapMarker) {
        observerList().forEach { it.onMarkerAdded(marker) }
    }

    fun observerList(): Collection<MapObserver> {
        return observers
    }

    fun bindMapView(mapView: CydazaGoogleMapView) {
        mapView.onMapReadyListener = object : MapView2.MapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                this@MapObserverDispatcher.googleMap = googleMap

                observerList().forEach { it.onMapReady(googleMap) }

                // Size is reported after the next layout pass, so width and height are read once
                // layout has run.
                mapView.runOnNextLayoutChange {
                    observerList().forEach { it.onMapSizeChanged(mapView.width, mapView.height) }
                }
            }
        }
        // One dispatcher instance serves as the listener for all of these view hooks.
        mapView.onMapCameraIdle = this
        mapView.onMapClickListener = this
        mapView.onRawMarkerClickListener = this
        mapView.onMarkerClickListener = this
        mapView.onMapDragListener = this
    }

    override fun onMarkerClick(marker: Marker) {
        observerList().forEach { it.onMarkerClick(marker) }
    }

    override fun onMapMoveStarted() {
        observerList().forEach { it.onMapDragged() }
    }

    override fun onCameraMoved(point: Point, userInitiated: Boolean) {
        observerList().forEach { it.onDevicePositionChanged(point, userInitiated) }
    }
}
