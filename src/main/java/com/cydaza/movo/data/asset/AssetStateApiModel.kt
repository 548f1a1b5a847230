package com.cydaza.movo.data.asset

import com.cydaza.movo.domain.asset.Asset
import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class AssetStateApiModel(
    @SerializedName("asset") val asset: AssetApiModel,
    @SerializedName("distance") val distance: Int?
) {
    /**
     * Copies this wrapper's distance onto the domain asset; a null distance stays null.
     */
    fun toDomain(): Asset = asset.toDomain(distance)
}
