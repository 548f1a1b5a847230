/*
 * Holds a disclaimer as read from JSON: the title is declared non-null, while description, icon,
 * type and more-info details may be absent.
 */
package disclaimer2

import com.google.gson.annotations.SerializedName

data class DisclaimerApiModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("icon_url")
        val iconUrl: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("more_info")
        val moreInfo: DisclaimerMoreInfoApiModel?
)
