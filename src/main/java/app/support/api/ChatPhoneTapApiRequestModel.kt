/*
 * Request body for a chat phone tap, serialized by Gson under snake_case keys.
 */
package app.support.api

import com.google.gson.annotations.SerializedName

data class ChatPhoneTapApiRequestModel(
    @SerializedName("journey_id") val journeyId: String,
    @SerializedName("phone_available") val phoneAvailable: Boolean,
    @SerializedName("scope") val scope: String
)
