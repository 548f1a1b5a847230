/*
 * Draws single asset markers and cluster markers for the clustering library, building their
 * bitmaps with AssetMarkerIcons and reusing them through a descriptor cache. Single items are
 * keyed by provider name and clusters by their formatted count label, and both kinds share one
 * map.
 */
package app.map.cluster

import android.content.Context
import app.marker2.AssetMarkerIcons
import app.marker2.AssetMarkerUI
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class AssetClusterRenderer(private val context: Context, googleMap: GoogleMap, clusterManager: ClusterManager<AssetClusterItem>, private val cacheBitmapDescriptor: BitmapDescriptorCache = BitmapDescriptorCache()):
    DefaultClusterRenderer<AssetClusterItem>(context, googleMap, clusterManager) {

    override fun onBeforeClusterItemRendered(item: AssetClusterItem, markerOptions: MarkerOptions) {
        // The icon is cached per provider, so the first item rendered for a provider decides the
        // icon that every later item of that provider reuses.
        val bitmapDescriptor = cacheBitmapDescriptor.getOrCreate(item.assetMarkerUI.provider.name) {
            createAssetIcon(item.assetMarkerUI)
        }
        // The title is the type's raw value followed directly by the id, with no separator. The
        // anchor keeps its current horizontal value and sets the vertical point at three quarters
        // of the icon height.
        markerOptions.title(item.assetMarkerUI.type.rawValue + item.title)
            .anchor(markerOptions.anchorU, 0.75f)
            .icon(bitmapDescriptor)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<AssetClusterItem>, markerOptions: MarkerOptions) {
        val clusterIconLabel = ClusterLabelFormatter.formatClusterLabel(cluster.size)
        // Keyed by label only: a cluster of 23 and a cluster of 27 both become "+20" and share the
        // icon built from the first item of whichever cluster came first.
        val bitmapDescriptor = cacheBitmapDescriptor.getOrCreate(clusterIconLabel) {
            createClusterIcon(clusterIconLabel, cluster.items.first().assetMarkerUI)
        }
        markerOptions
            .anchor(markerOptions.anchorU, 0.75f)
            .icon(bitmapDescriptor)
    }

    private fun createClusterIcon(numberOfAssets: String, assetMarkerUI: AssetMarkerUI): BitmapDescriptor =
        AssetMarkerIcons.createLabeledMarker(context, numberOfAssets, assetMarkerUI)

    private fun createAssetIcon(assetMarkerUI: AssetMarkerUI): BitmapDescriptor =
        AssetMarkerIcons.createIconMarker(context, assetMarkerUI)
}
