/*
 * Gson-mapped shape of one action option as the API sends it, keyed by snake_case JSON names.
 */
package actions2

import com.google.gson.annotations.SerializedName

data class ActionOptionApiModel(
    @SerializedName("action_id")
    val actionId: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("style")
    val style: String?,
    @SerializedName("track_id")
    val trackId: String?,
)
