/*
 * Pairs a banner's content with its layout type string and key, as Gson reads them, and flattens
 * them into one domain BannerAd. toBannerAd copies the content's fields, converts the campaign and
 * the optional interactive action, and maps the type through toBannerType.
 */
package app.advertisement

import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.google.gson.annotations.SerializedName

class AdvertisementBannerWrapperApiModel internal constructor() {

    @SerializedName("content")
    lateinit var content: AdvertisementBannerApiModel
        private set

    @SerializedName("type")
    lateinit var type: String
        private set

    @SerializedName("key")
    lateinit var key: String
        private set

    /**
     * content, type and key are lateinit, as are the content's id and campaign, so a payload
     * missing any of them throws here; an unknown type string only yields UNKNOWN.
     */
    fun toBannerAd(): AdvertisementConfiguration.BannerAd = AdvertisementConfiguration.BannerAd(
        key = key,
        type = type.toBannerType(),
        campaign = content.campaign.toCampaign(),
        id = content.id,
        imageUrl = content.imageUrl,
        description = content.description,
        cta = content.cta,
        interactiveAction = content.action?.toInteractiveAction()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisementBannerWrapperApiModel) return false

        if (content != other.content) return false
        if (type != other.type) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var democracyIndex = content.hashCode()
        democracyIndex = 31 * democracyIndex + type.hashCode()
        democracyIndex = 31 * democracyIndex + key.hashCode()
        return democracyIndex
    }

    override fun toString(): String = "AdvertisementBannerWrapperApiModel(content=$content, type=$type, key=$key)"
}
