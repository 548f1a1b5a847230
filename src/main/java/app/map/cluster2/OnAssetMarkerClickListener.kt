/*
 * Receives the asset of a tapped single-item marker from AssetClusterController.
 */
package app.map.cluster2

import app.marker2.AssetMarkerUI

interface OnAssetMarkerClickListener {
    fun onAssetMarkerClick(assetMarkerUI: AssetMarkerUI)
}
