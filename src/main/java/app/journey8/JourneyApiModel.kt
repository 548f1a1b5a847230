/*
 * Holds one journey as read from JSON, with its stops, rider, product and start details;
 * arrived_at and start_at are read as Date values while start_at_in_time_zone stays a string for
 * the mapper to parse.
 */
package app.journey8

import com.google.gson.annotations.SerializedName
import java.util.Date

data class JourneyApiModel(
    @SerializedName("_id") val id: String,
    @SerializedName("stops") val stops: List<JourneyStop>?,
    @SerializedName("rider") val rider: RiderApiModel,
    @SerializedName("arrived_at") val arrivedAt: Date?,
    @SerializedName("start_at") val startAt: Date,
    @SerializedName("start_at_in_time_zone") val startAtInTimeZone: String,
    @SerializedName("start_type") val startType: String,
    @SerializedName("start_name") val startName: String?,
    @SerializedName("region_id") val regionId: String?,
    @SerializedName("product") val product: ProductApiModel?
)
