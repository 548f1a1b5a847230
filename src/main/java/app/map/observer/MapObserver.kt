/*
 * Callbacks for map events; MapObserverDispatcher fans each event out to every registered
 * observer.
 */
package app.map.observer

import app.marker2.AssetMarkerUI
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

interface MapObserver {
    fun onMapReady(googleMap: GoogleMap)

    fun onAssetMarkerSelected(assetMarkerUI: AssetMarkerUI)

    fun onMarkerClick(marker: Marker)

    /**
     * The dispatcher calls this from its onMarkerSelected handler.
     */
    fun onMarkerAdded(marker: MapMarker)

    /**
     * Fed from the map view's camera-moved callback, with userInitiated passed through unchanged.
     */
    fun onDevicePositionChanged(point: Point, userInitiated: Boolean)

    fun onLocationChanged(location: LatLng)

    fun onCameraMoved(bounds: LatLngBounds, zoom: Float?)

    fun onMapSizeChanged(width: Int, height: Int)

    fun onMapDragged()
}
