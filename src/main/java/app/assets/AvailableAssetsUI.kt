/*
 * Groups display assets by vehicle type around the requested point.
 */
package app.assets

import com.cydaza.movo.domain.asset.AssetsSurroundingPoint

data class AvailableAssetsUI(val requestedPoint: AssetsSurroundingPoint,
                             val assets: Map<VehicleType, List<AssetUI>>)
