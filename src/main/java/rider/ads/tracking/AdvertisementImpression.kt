/*
 * Holds the identifiers for one ad impression; journeyId is optional and defaults to null.
 */
package rider.ads.tracking

data class AdvertisementImpression(
    val campaignId: String,
    val screen: String,
    val creativeId: String,
    val journeyId: String? = null
)
