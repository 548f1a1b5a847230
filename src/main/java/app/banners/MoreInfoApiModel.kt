/*
 * Holds a banner's more-info link and text as read from JSON, with an optional display mode.
 */
package app.banners

import com.google.gson.annotations.SerializedName

data class MoreInfoApiModel(
    @SerializedName("deeplink") val deeplink: String,
    @SerializedName("text") val text: String,
    @SerializedName("display") val display: String?
)
