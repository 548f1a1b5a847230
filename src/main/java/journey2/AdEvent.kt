/*
 * Defines the closed set of advertisement events, one carrying the clicked banner and another a
 * possibly null link.
 */
package journey2

import advertisement2.AdvertisementBanner2

sealed class AdEvent {
    data class AdvertisementClicked(val advertisement: AdvertisementBanner2) : AdEvent()
    data object AdvertisementLoadSuccess                                     : AdEvent()
    data class BannerLinkTap(val link: String?)                              : AdEvent()
}
