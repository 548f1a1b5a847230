package app.map

import android.content.Context
import app.map.cluster2.AssetClusterController
import app.map.cluster2.OnAssetMarkerClickListener
import app.map.observer.MapObserverDefaults
import app.marker2.AssetMarkerUI
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

/**
 * Owns the vehicle marker clusters of a screen's map. The clusters are created when the map is
 * ready, and map events are passed on to them from then on.
 */
class MapMarkerController(
    private val context: Context,
    private val markerClickListener: OnAssetMarkerClickListener
) : MapObserverDefaults, MarkerManagerProvider {

    /**
     * Set on onMapReady; reading it earlier throws.
     */
    override lateinit var markerManager: AssetClusterController
        private set

    override fun onMapReady(googleMap: GoogleMap) {
        markerManager = AssetClusterController(context, googleMap, markerClickListener)
    }

    override fun onAssetMarkerSelected(assetMarkerUI: AssetMarkerUI) {
        if (::markerManager.isInitialized) markerManager.selectAsset(assetMarkerUI)
    }

    override fun onMarkerClick(marker: Marker) {
        if (::markerManager.isInitialized) markerManager.onMarkerClick2(marker)
    }

    override fun onCameraMoved(bounds: LatLngBounds, zoom: Float?) {
        if (::markerManager.isInitialized) markerManager.onMapBoundsChanged(bounds, zoom)
    }

    override fun onMapSizeChanged(width: Int, height: Int) {
        if (::markerManager.isInitialized) markerManager.updateViewSize2(width, height)
    }
}
