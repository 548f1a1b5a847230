/*
 * Search metadata giving the origin point and radius the returned assets belong to.
 */
package api.assets

import app.journey.api.GeoPoint
import com.google.gson.annotations.SerializedName

data class AssetSearchMetadataApiModel(
    @SerializedName("radius") private val radius: Long,
    @SerializedName("origin") private val origin: GeoPoint
) {
    fun getOrigin(): GeoPoint = origin
    fun getRadius(): Long = radius

}
