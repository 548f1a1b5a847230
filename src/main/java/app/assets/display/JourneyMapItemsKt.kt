/*
 * Turns the journey's asset into a map marker placed at the asset's location, with the eta as its
 * title, no bubble and the fixed id "JOURNEY_END".
 */
package app.assets.display

import app.assets.AssetUi
import app.map.overlay.MapPoint
import app.marker2.toAssetMarkerUI
import welnetec.MibeNixJourneyUi
import com.cydaza.rider.presentation.customviews.map.MapMarker

internal fun AssetUi.toMapItem(): MapMarker = with(this) {
    MapMarker.AssetMarker(
        point = MapPoint(asset.loc.latitude, asset.loc.longitude),
        assetType = supportedAsset.type.rawValue,
        title = eta,
        showBubble = false,
        id = "JOURNEY_END",
        assetMarkerUi = this.toAssetMarkerUI()
    )
}

/**
 * The list always holds exactly one marker, for the journey's asset.
 */
internal fun MibeNixJourneyUi.toMapItems(): List<MapMarker> = listOf(asset.toMapItem())
