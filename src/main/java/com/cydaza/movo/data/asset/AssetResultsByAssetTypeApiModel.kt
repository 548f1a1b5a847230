/*
 * Holds search results grouped by vehicle type. A key missing from the response leaves its list
 * null rather than empty.
 */
package com.cydaza.movo.data.asset

import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class AssetResultsByAssetTypeApiModel(
    @SerializedName("moped") val mopeds: List<AssetStateApiModel>?,
    @SerializedName("scooter") val scooters: List<AssetStateApiModel>?,
    @SerializedName("bicycle") val bicycles: List<AssetStateApiModel>?,
    @SerializedName("car") val cars: List<AssetStateApiModel>?
)
