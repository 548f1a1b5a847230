/*
 * Holds the asset lists of a search response, keyed by vehicle type. Gson leaves a list null when
 * its key is absent, so callers must handle null.
 */
package api.assets

import com.google.gson.annotations.SerializedName

data class AssetResultsByAssetTypeApiModel(
    @SerializedName("moped") private val mopeds: List<AssetStateApiModel>?,
    @SerializedName("scooter") private val scooters: List<AssetStateApiModel>?,
    @SerializedName("bicycle") private val bicycles: List<AssetStateApiModel>?,
    @SerializedName("car") private val cars: List<AssetStateApiModel>?
) {
    fun getCars(): List<AssetStateApiModel>? = cars
    fun getMopeds(): List<AssetStateApiModel>? = mopeds
    fun getScooters(): List<AssetStateApiModel>? = scooters
}
