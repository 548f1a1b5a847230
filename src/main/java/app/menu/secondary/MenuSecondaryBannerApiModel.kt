/*
 * Holds the banner part of the secondary menu response as Gson reads it; toBannerItem turns it
 * into a MenuBannerItem.
 */
package app.menu.secondary

import com.google.gson.annotations.SerializedName

/**
 * The four nullable fields pass through to the banner unchanged.
 */
data class MenuSecondaryBannerApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String?,
    @SerializedName("cta_text") val ctaText: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("max_days_shown") val maxDaysShown: Int?,
    @SerializedName("max_times_shown") val maxTimesShown: Int?
)
