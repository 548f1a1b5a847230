/*
 * Gives the search origin and radius, which SurroundingAssetsApiModel converts into the domain
 * AssetsSurroundingPoint.
 */
package com.cydaza.movo.data.asset

import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName
import location.LocationPoint

@DontObfuscate
data class AssetSearchMetadataApiModel(
    @SerializedName("radius") val radius: Long,
    @SerializedName("origin") val origin: LocationPoint
)
