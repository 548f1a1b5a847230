/*
 * Holds one banner as Gson reads it from JSON, each property bound to the snake_case key in its
 * annotation; style and type stay raw strings for the mapper to convert.
 */
package app.banners

import com.google.gson.annotations.SerializedName

data class BannerApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("more_info") val moreInfo: MoreInfoApiModel?,
    @SerializedName("style") val style: String,
    @SerializedName("type") val type: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("content_id") val contentId: String?
)
