/*
 * Keeps one standalone map marker for an asset, drawn with an ETA icon. show adds the marker to
 * the map and stores its handle, and remove takes it off the map and clears the handle.
 */
package app.map.cluster

import android.content.Context
import app.marker2.AssetMarkerAdditionalInfo
import app.marker2.AssetMarkerIcons
import app.marker2.AssetMarkerUI
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class AssetMarker(
    private val context: Context,
    private val googleMap: GoogleMap
) {

    private var marker: Marker? = null

    fun show(asset: AssetMarkerUI) {
        val icon = resolveIcon(asset)
        // run passes the built descriptor to addMarker as this. Anchor 0.5, 0.9 puts the icon's
        // point near its bottom centre, and z-index 1 draws it above markers left at the default
        // of 0.
        marker = AssetMarkerIcons.createEtaMarker(context, asset, icon).run {
            googleMap.addMarker(
                MarkerOptions()
                    .title(asset.id)
                    .position(asset.point)
                    .icon(this)
                    .anchor(0.5f, 0.9f)
                    .zIndex(1f)
            )
        }
    }

    /**
     * A non-null eta becomes Eta carrying that value. A null eta becomes NoEtaInfo.
     */
    private fun resolveIcon(asset: AssetMarkerUI): AssetMarkerAdditionalInfo =
        asset.eta
            ?.let { AssetMarkerAdditionalInfo.Eta(it) }
            ?: AssetMarkerAdditionalInfo.NoEtaInfo

    /**
     * Calling this again, or before show, does nothing, because the handle is null at that point.
     */
    fun remove() {
        marker?.remove()
        marker = null
    }
}
