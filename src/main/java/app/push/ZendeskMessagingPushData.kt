/*
 * Gson target for the JSON held in a push's message field; @SerializedName maps JSON keys such as
 * _id onto the properties.
 */
package app.push

import com.google.gson.annotations.SerializedName

data class ZendeskMessagingPushData(
    @SerializedName("_id")
    val id: String,
    @SerializedName("authorId")
    private val authorId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatarUrl")
    private val avatarUrl: String?,
    @SerializedName("type")
    private val type: String,
    @SerializedName("text")
    val text: String?
)
