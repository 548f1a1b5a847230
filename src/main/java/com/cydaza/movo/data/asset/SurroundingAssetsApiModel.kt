package com.cydaza.movo.data.asset

import com.cydaza.movo.domain.asset.AssetsSurroundingPoint
import com.cydaza.movo.domain.asset.AvailableAssets
import app.geo.toPoint
import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * Each asset keeps the distance from its own result entry, and surrounding records the search
 * origin and radius from the response metadata.
 */
@DontObfuscate
data class SurroundingAssetsApiModel(
    @SerializedName("results_by_asset_type") val results: AssetResultsByAssetTypeApiModel,
    @SerializedName("metadata") val metadata: AssetSearchMetadataApiModel
) {

    // Missing asset lists in the response are treated as empty
    fun toDomain(): AvailableAssets = AvailableAssets(
        mopeds = results.mopeds?.map { it.toDomain() } ?: emptyList(),
        scooters = results.scooters?.map { it.toDomain() } ?: emptyList(),
        cars = results.cars?.map { it.toDomain() } ?: emptyList(),
        requestedPoint = AssetsSurroundingPoint(metadata.origin.toPoint(), metadata.radius)
    )
}
