/*
 * Lists the user actions the journey screen can emit as one sealed hierarchy, so a `when` over
 * JourneyEvent must handle each case. Most cases carry no data, while the data classes carry the
 * clicked action, the advertisement, a tip with its consolidation flag, or a formatted amount.
 */
package journey2

import advertisement2.AdvertisementBanner2
import journey.tips.TipUI

sealed class JourneyEvent {
    data class ActionClicked(val action: JourneyItem.Action.ActionTag): JourneyEvent()
    data class AdvertisementClicked(val advertisement: AdvertisementBanner2): JourneyEvent()
    data object AdvertisementLoadSuccess : JourneyEvent()
    data object ContactDriverClicked : JourneyEvent()
    data object DriverPanelClicked : JourneyEvent()
    data object DriverPictureClicked : JourneyEvent()
    data object DriverProfileClicked : JourneyEvent()
    data object DriverProfileLinkClicked : JourneyEvent()
    data class OnRemoveTipClick(val tip: TipUI, val isTipConsolidated: Boolean): JourneyEvent()
    data class OnTipClick(val tip: TipUI, val isTipConsolidated: Boolean): JourneyEvent()
    data class PriceInfoClicked(val amountFormatted: String): JourneyEvent()
    data object PriceLinkClicked : JourneyEvent()
}
