package app.advertising

import io.reactivex.rxjava3.core.Completable

/**
 * Records that an ad creative was shown on a screen.
 */
interface AdImpressionTracker {
    fun trackImpression(
        campaignId: String,
        screen: String,
        creativeId: String,
        journeyId: String?
    ): Completable
}
