/*
 * Records an ad impression from campaign, screen and creative ids as a Completable.
 */
package rider.ads.tracking

import io.reactivex.Completable as b_2

interface ImpressionTracker {
    fun trackImpression(campaignId: String, screen: String, creativeId: String): b_2
}
