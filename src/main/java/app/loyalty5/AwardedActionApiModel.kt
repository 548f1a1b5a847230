/*
 * Holds one awarded action as Gson reads it from JSON, each property bound to the snake_case key
 * named in its annotation; points arrives as a string.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class AwardedActionApiModel(
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("points") val points: String,
    @SerializedName("deeplink") val deeplink: String,
    @SerializedName("action_text") val actionText: String,
    @SerializedName("tracking_id") val trackingId: String
)
