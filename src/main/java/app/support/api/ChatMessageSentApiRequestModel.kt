/*
 * Request body for a sent chat message; the SerializedName annotations set the snake_case JSON
 * keys Gson writes, such as journey_id and offensive_message.
 */
package app.support.api

import com.google.gson.annotations.SerializedName

data class ChatMessageSentApiRequestModel(
    @SerializedName("journey_id") val journeyId: String,
    @SerializedName("service_type") val serviceType: String,
    @SerializedName("stops") val stops: Int,
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String,
    @SerializedName("offensive_message") val offensiveMessage: Boolean,
    @SerializedName("scope") val scope: String
)
