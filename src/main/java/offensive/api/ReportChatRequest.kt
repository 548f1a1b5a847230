/*
 * Body for reporting a chat, sending the chat id under journey_id along with the user id.
 */
package offensive.api

import com.google.gson.annotations.SerializedName

data class ReportChatRequest(
    @SerializedName("journey_id")
    private val journeyID: String?,
    @SerializedName("user_id")
    private val userID: String?
)
