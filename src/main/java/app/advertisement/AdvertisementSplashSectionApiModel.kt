package app.advertisement

import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.google.gson.annotations.SerializedName

data class AdvertisementSplashSectionApiModel(
    @SerializedName("campaign") private var campaign: AdvertisementCampaignApiModel,
    @SerializedName("id") private var id: String,
    @SerializedName("image_url") private var imageUrl: String,
    @SerializedName("footer_text") private var footerText: String
) {

    /**
     * Maps to the domain splash ad; every field is required here, unlike the mini-game player
     * asset.
     */
    fun toDomain(): AdvertisementConfiguration.SplashAd {
        return AdvertisementConfiguration.SplashAd(
            campaign = campaign.toCampaign(),
            id = id,
            imageUrl = imageUrl,
            footerText = footerText
        )
    }
}
