/*
 * Gives every MapObserver method an empty body. An observer can implement this and override only
 * the events it needs, while the other events are ignored.
 */
package app.map.observer

import app.marker2.AssetMarkerUI
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

interface MapObserverDefaults : MapObserver {
    /**
     * Without this override the map is never captured, and that includes the immediate call
     * addObserver makes once the map is ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {}

    override fun onAssetMarkerSelected(assetMarkerUI: AssetMarkerUI) {}

    override fun onMarkerClick(marker: Marker) {}

    override fun onMarkerAdded(marker: MapMarker) {}

    override fun onDevicePositionChanged(point: Point, userInitiated: Boolean) {}

    override fun onLocationChanged(location: LatLng) {}

    override fun onCameraMoved(bounds: LatLngBounds, zoom: Float?) {}

    override fun onMapSizeChanged(width: Int, height: Int) {}

    override fun onMapDragged() {}
}
