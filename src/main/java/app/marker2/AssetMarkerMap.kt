/*
 * Builds marker data from an AssetUi, converting its location into a LatLng.
 */
package app.marker2

import app.assets.AssetUi
import com.google.android.gms.maps.model.LatLng

internal fun AssetUi.toAssetMarkerUI() = AssetMarkerUI(
    LatLng(asset.loc.latitude, asset.loc.longitude),
    asset.id,
    eta,
    supportedAsset.type,
    asset.provider
)
