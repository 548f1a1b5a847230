/*
 * Implements impression tracking by packing the four call arguments into one
 * AdvertisementImpression and handing it to the repository, which forwards it to the API,
 * returning that Completable as is.
 */
package app.advertising

import io.reactivex.Completable
import rider.ads.tracking.AdvertisementImpression

class AdImpressionTrackerImpl(private val resource: AdvertisementRepository) : AdImpressionTracker {

    override fun trackImpression(campaignId: String, screen: String, creativeId: String, journeyId: String?): Completable {
        return resource.trackImpression(
            AdvertisementImpression(
                campaignId = campaignId,
                screen = screen,
                creativeId = creativeId,
                journeyId = journeyId
            )
        )
    }
}
