/*
 * Sends one ad impression, with an auth string that may be null, as a Completable.
 */
package rider.ads.tracking

import io.reactivex.Completable as b_2

interface AdvertisementImpressionSender {
    fun sendImpression(auth: String?, advertisementImpression: AdvertisementImpression): b_2
}
