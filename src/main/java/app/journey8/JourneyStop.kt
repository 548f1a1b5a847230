package app.journey8

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A stop as the journey API sends and receives it. loc is [latitude, longitude].
 */
data class JourneyStop(
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("instructions") val instructions: String?,
    @SerializedName("loc") val loc: List<Double>,
    @SerializedName("location_id") val locationId: String? = null,
    @SerializedName("is_private") val isPrivate: Boolean? = null,
    @SerializedName("is_read_only") val isReadOnly: Boolean? = null,
    @SerializedName("hit_at") val hitAt: Date? = null,
)
