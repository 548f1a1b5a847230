/*
 * Builds an AdvertisementImpression from the tracked ids and passes it to the configuration
 * manager to send.
 */
package rider.ads.tracking

import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager
import io.reactivex.Completable as b_2

internal class ImpressionTrackerImpl(
    private val resource: AdvertisementConfigurationManager
) : ImpressionTracker {
    /**
     * journeyId is left at its null default, and the manager's Completable is returned without
     * changes.
     */
    override fun trackImpression(campaignId: String, screen: String, creativeId: String): b_2 =
        resource.sendImpression(
            AdvertisementImpression(campaignId = campaignId, screen = screen, creativeId = creativeId)
        )
}
