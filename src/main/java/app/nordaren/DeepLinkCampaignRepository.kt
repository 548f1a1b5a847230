/*
 * Sends a URL for deep-link campaign tracking by wrapping it in a DeepLinkCampaignBody and
 * returning the API definition's Completable unchanged.
 */
package app.nordaren

import com.cydaza.rider.data.nordaren.NordaRenApiDefinition
import nordaren.NordaRenApi
import io.reactivex.Completable as b_2

class DeepLinkCampaignRepository(private val nordaRenApiDefinition: NordaRenApiDefinition) :
    NordaRenApi {
    override fun trackUrl(url: String?): b_2 =
        nordaRenApiDefinition.postDeepLinkCampaign(DeepLinkCampaignBody(url))
}
