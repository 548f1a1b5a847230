package app.advertisement

import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.google.gson.annotations.SerializedName

/**
 * Only the player asset URL is optional; the campaign, id and obstacle asset are required.
 */
data class AdvertisementMiniGameSectionApiModel(
    @SerializedName("campaign") private var campaign: AdvertisementCampaignApiModel,
    @SerializedName("id") private var id: String,
    @SerializedName("player_asset_url") private var playerAsset: String?,
    @SerializedName("obstacle_asset_url") private var obstacleAsset: String
) {

    /**
     * playerAsset passes through unchanged, so playerImageUrl is null whenever player_asset_url is
     * absent.
     */
    fun toDomain(): AdvertisementConfiguration.MiniGameAd {
        return AdvertisementConfiguration.MiniGameAd(
            campaign = campaign.toCampaign(),
            id = id,
            obstacleUrl = obstacleAsset,
            playerUrl = playerAsset
        )
    }

}
