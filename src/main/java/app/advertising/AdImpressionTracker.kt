/*
 * Declares the contract for reporting that an ad creative was shown.
 */
package app.advertising

import io.reactivex.Completable

interface AdImpressionTracker {
    fun trackImpression(
        campaignId: String,
        screen: String,
        creativeId: String,
        journeyId: String?
    ): Completable
}
