/*
 * Gson request body for a driver block; blocked_by_type defaults to "by_rider" when the caller
 * omits it.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class DriverBlockingMatchRequestApiModel(
    @SerializedName("journey_id") val journeyId: String,
    @SerializedName("selected_tags") val selectedTags: List<String>,
    @SerializedName("blocked_by_type") val blockedBy: String = "by_rider"
)
