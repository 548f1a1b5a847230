/*
 * Holds an optional banner ad configuration plus optional screen and journey identifiers, all
 * defaulting to null.
 */
package advertisement

import viewstate.ViewState
import com.cydaza.rider.domain.ads.AdvertisementConfiguration

internal data class AdvertisementBundleViewState(
    val bannerAd: AdvertisementConfiguration.BannerAd? = null,
    val screen: String? = null,
    val journeyId: String? = null,
) : ViewState
