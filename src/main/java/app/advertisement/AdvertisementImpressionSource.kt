package app.advertisement

import com.cydaza.rider.data.ads.AdvertisementApiDefinition
import rider.ads.tracking.AdvertisementImpression
import rider.ads.tracking.AdvertisementImpressionSender
import io.reactivex.Completable as b_2

class AdvertisementImpressionSource(
    private val definition: AdvertisementApiDefinition
) : AdvertisementImpressionSender {

    /**
     * Maps the impression to its API model and returns the post call's b_2 as it is.
     */
    override fun sendImpression(auth: String?, advertisementImpression: AdvertisementImpression): b_2 =
        definition.postImpression(auth, advertisementImpression.toApiModel())
}
