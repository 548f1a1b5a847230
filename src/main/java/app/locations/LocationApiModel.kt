package app.locations

import com.google.gson.annotations.SerializedName

/**
 * A place as the locations API sends and receives it: the rider's saved places and the places
 * found by coordinates or suggestion. loc is [latitude, longitude].
 */
data class LocationApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("address_line_2") val addressLine2: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("instructions") val instructions: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("loc") val loc: List<Double>,
    @SerializedName("is_private") val isPrivate: Boolean?,
    @SerializedName("is_read_only") val isReadOnly: Boolean?,
)
