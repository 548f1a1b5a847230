/*
 * Gson model of the rating action reply; help_url may be absent.
 */
package rating.ticket

import com.google.gson.annotations.SerializedName

data class EvsaViaActionApiModel(
    @SerializedName("action") val action: String,
    @SerializedName("help_url") val helpUrl: String?,
)
