/*
 * Adapts an asset marker model to the clustering library's item interface, taking the position and
 * title from that model. Item equality follows the wrapped model, so two wrappers around equal
 * models count as the same item.
 */
package app.map.cluster

import app.marker2.AssetMarkerUI
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class AssetClusterItem(val assetMarkerUI: AssetMarkerUI) : ClusterItem {

    override fun getPosition(): LatLng {
        return assetMarkerUI.point
    }

    override fun getTitle(): String? {
        return assetMarkerUI.id
    }

    override fun getSnippet(): String? {
        return null
    }

    /**
     * No z-index of its own, so the clustering renderer keeps its default order.
     */
    override fun getZIndex(): Float? {
        return null
    }

    /**
     * Two items are equal exactly when their wrapped models are equal. hashCode below uses the
     * same model, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetClusterItem) return false

        if (assetMarkerUI != other.assetMarkerUI) return false

        return true
    }

    override fun hashCode(): Int {
        return assetMarkerUI.hashCode()
    }

    override fun toString(): String {
        return "AssetClusterItem(assetMarkerUI=$assetMarkerUI)"
    }
}
