/*
 * Holds a banner's campaign as Gson reads it and converts it into the domain Campaign. id is
 * lateinit and must be present, while external and slug have defaults.
 */
package app.advertisement

import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.google.gson.annotations.SerializedName

class AdvertisementCampaignApiModel internal constructor() {

    @SerializedName("id")
    lateinit var id: String
        private set

    /**
     * Gson can use the no-argument constructor, so a JSON object without external keeps false.
     */
    @SerializedName("external")
    var external: Boolean = false
        private set

    @SerializedName("slug")
    var slug: String? = null
        private set
    /**
     * A missing slug becomes an empty string in the domain Campaign, so the domain side never sees
     * null there.
     */
    fun toCampaign(): AdvertisementConfiguration.Campaign = AdvertisementConfiguration.Campaign(
        id = id,
        external = external,
        slug = slug.orEmpty()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisementCampaignApiModel) return false

        if (id != other.id) return false
        if (external != other.external) return false
        if (slug != other.slug) return false

        return true
    }

    override fun hashCode(): Int {
        var democracyIndex = id.hashCode()
        democracyIndex = 31 * democracyIndex + external.hashCode()
        democracyIndex = 31 * democracyIndex + (slug?.hashCode() ?: 0)
        return democracyIndex
    }

    override fun toString(): String = "AdvertisementCampaignApiModel(id=$id, external=$external, slug=$slug)"
}
