/*
 * Top-level search response. It becomes AvailableAssets by mapping each typed list to domain
 * assets and wrapping the metadata origin and radius as the surrounding point.
 */
package api.assets

import com.cydaza.movo.domain.asset.AssetsSurroundingPoint
import com.cydaza.movo.domain.asset.AvailableAssets
import com.google.gson.annotations.SerializedName

data class SurroundingAssetsApiModel(
    @SerializedName("results_by_asset_type") private val results: AssetResultsByAssetTypeApiModel,
    @SerializedName("metadata") private val metadata: AssetSearchMetadataApiModel,
) {
    fun toAvailableAssets(): AvailableAssets {
        // A missing list becomes empty, so AvailableAssets always gets three non-null lists.
        val mopeds = results.getMopeds()?.map { it.toAsset() } ?: listOf()
        val scooters = results.getScooters()?.map { it.toAsset() } ?: listOf()
        val cars = results.getCars()?.map { it.toAsset() } ?: listOf()
        val surroundingPoint = AssetsSurroundingPoint(metadata.getOrigin().toPoint(), metadata.getRadius())
        return AvailableAssets(mopeds, scooters, cars, surroundingPoint)
    }
}
