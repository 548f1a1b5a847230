package rating.ticket

import com.google.gson.annotations.SerializedName

/**
 * Body for getEvsaViaAction; every field is non-null and rating is sent as a string.
 */
data class EvsaViaRequestApiModel(
    @SerializedName("tenant") val tenant: String,
    @SerializedName("device") val device: String,
    @SerializedName("rating_options") val ratingOptions: List<String>,
    @SerializedName("comment") val comment: String,
    @SerializedName("rating") val rating: String,
    @SerializedName("journey_id") val journeyId: String,
    @SerializedName("user_id") val userId: String,
)
