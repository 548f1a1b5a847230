/*
 * Gson-mapped action request: a message and track id, an optional image and title, a list of
 * options, and an optional extra option.
 */
package actions2

import com.google.gson.annotations.SerializedName

data class ActionRequestedApiModel(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("track_id")
    val trackId: String,
    @SerializedName("actions")
    val actions: List<ActionOptionApiModel>,
    @SerializedName("extra_action")
    val extraAction: ActionOptionApiModel?,
)
