/*
 * Splits two asset lists into those to add (in the new list but not the current one) and those to
 * remove (in the current list but not the new one). A null current list counts as empty.
 */
package app.map.cluster

import app.marker2.AssetMarkerUI

object AssetDiff {

    fun diff(
        newAssets: List<AssetMarkerUI>,
        currentAssets: List<AssetMarkerUI>?
    ): Pair<List<AssetMarkerUI>, List<AssetMarkerUI>> {

        val currentAssetsNotNull = currentAssets ?: emptyList()

        return newAssets.minus(currentAssetsNotNull) to currentAssetsNotNull.minus(newAssets)
    }
}
