/*
 * Defines each analytics event of the hire screen as a subclass that fixes the event name and
 * builds the property map in its constructor. Callers pass plain strings and ints, which are
 * wrapped with stringWrapper or intWrapper. Property keys come from the nested HireParam objects.
 * All six counter offer classes share offerProperties; the three panel ones pass a null price, so
 * that key is left out. AdBannerView likewise drops a campaign or creative id the banner lacks.
 */
package app.hire

import advertisement2.AdvertisementBanner2
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import collections.mapOfNotNullValues

/**
 * What the hire screen tracks: the screen itself, the counter offer panel, the alsalor dialog and
 * the ad banner.
 */
sealed class HireAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /**
     * Five properties, all always present; plain mapOf is enough because none of the values can be
     * null.
     */
    class HireView(
        journeyId: String,
        vertical: String,
        carouselItemId: String,
        journeyType: String,
        stopsCount: Int
    ) : HireAnalyticsEvent(
        name = "app-journey_hire_view",
        properties = mapOf(
            HireParam.JourneyId to journeyId.stringWrapper(),
            HireParam.Vertical to vertical.stringWrapper(),
            HireParam.CarouselItemId to carouselItemId.stringWrapper(),
            HireParam.JourneyType to journeyType.stringWrapper(),
            HireParam.StopsCount to stopsCount.intWrapper()
        )
    )

    /**
     * Origin and destination are sent as the strings given, next to the journey id.
     */
    class RouteTap(
        journeyId: String,
        origin: String,
        destination: String
    ) : HireAnalyticsEvent(
        name = "app-journey_hire_route_tap",
        properties = mapOf(
            HireParam.JourneyId to journeyId.stringWrapper(),
            HireParam.Origin to origin.stringWrapper(),
            HireParam.Destination to destination.stringWrapper()
        )
    )

    /**
     * The info button of the hire screen was tapped.
     */
    object InfoTapped : HireAnalyticsEvent(name = "app-journey_hire_info_tap")

    /**
     * offerProperties gets a null price, so the map has three keys: current offer, recommended
     * offer and journey id.
     */
    class CounterOfferPanelView(
        currentOffer: String,
        recommendedOffer: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_counter_offer_panel_view",
        properties = offerProperties(currentOffer, null, recommendedOffer, journeyId)
    )

    /**
     * Same three keys as CounterOfferPanelView, under the close event name.
     */
    class CounterOfferPanelClose(
        currentOffer: String,
        recommendedOffer: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_counter_offer_panel_close",
        properties = offerProperties(currentOffer, null, recommendedOffer, journeyId)
    )

    /**
     * Map plus a pair adds ActionId to the three offer keys, giving four; ActionId is not among
     * offerProperties' keys, so nothing is replaced.
     */
    class CounterOfferPanelAction(
        currentOffer: String,
        actionId: String,
        recommendedOffer: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_counter_offer_panel_action",
        properties = offerProperties(currentOffer, null, recommendedOffer, journeyId) +
            (HireParam.ActionId to actionId.stringWrapper())
    )

    /**
     * The price is a non-null string here, so all four keys are sent, OfferPrice included.
     */
    class CounterOfferAccept(
        currentOffer: String,
        offerPrice: String,
        recommendedOffer: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_counter_offer_accept",
        properties = offerProperties(currentOffer, offerPrice, recommendedOffer, journeyId)
    )

    /**
     * Same four keys as CounterOfferAccept; only the event name differs.
     */
    class CounterOfferReject(
        currentOffer: String,
        offerPrice: String,
        recommendedOffer: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_counter_offer_reject",
        properties = offerProperties(currentOffer, offerPrice, recommendedOffer, journeyId)
    )

    /**
     * Same four keys as CounterOfferAccept, under the expired event name.
     */
    class CounterOfferExpired(
        currentOffer: String,
        offerPrice: String,
        recommendedOffer: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_counter_offer_expired",
        properties = offerProperties(currentOffer, offerPrice, recommendedOffer, journeyId)
    )

    /**
     * The view and tap of the alert carry a track id; the close and expired events below send only
     * user and journey id.
     */
    class AlsalorAlertView(
        trackId: String,
        userId: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_alsalor_alert_view",
        properties = mapOf(
            HireParam.TrackId to trackId.stringWrapper(),
            HireParam.UserId to userId.stringWrapper(),
            HireParam.JourneyId to journeyId.stringWrapper()
        )
    )

    /**
     * Same three keys as AlsalorAlertView.
     */
    class AlsalorAlertTap(
        trackId: String,
        userId: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_alsalor_alert_tap",
        properties = mapOf(
            HireParam.TrackId to trackId.stringWrapper(),
            HireParam.UserId to userId.stringWrapper(),
            HireParam.JourneyId to journeyId.stringWrapper()
        )
    )

    /**
     * Two keys, no track id.
     */
    class AlsalorCloseTap(
        userId: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_alsalor_close_tap",
        properties = mapOf(
            HireParam.UserId to userId.stringWrapper(),
            HireParam.JourneyId to journeyId.stringWrapper()
        )
    )

    /**
     * Same two keys as AlsalorCloseTap.
     */
    class AlsalorExpired(
        userId: String,
        journeyId: String
    ) : HireAnalyticsEvent(
        name = "app-journey_alsalor_expired",
        properties = mapOf(
            HireParam.UserId to userId.stringWrapper(),
            HireParam.JourneyId to journeyId.stringWrapper()
        )
    )

    /**
     * Four keys are always present. The campaign and creative ids come from the banner, and each
     * is left out when the banner's value is null, so the map holds four to six entries.
     */
    class AdBannerView(
        journeyId: String,
        vertical: String,
        journeyType: String,
        stopsCount: Int,
        banner: AdvertisementBanner2
    ) : HireAnalyticsEvent(
        name = "app-journey_hire_ad_banner_view",
        properties = mapOfNotNullValues(
            HireParam.JourneyId to journeyId.stringWrapper(),
            HireParam.Vertical to vertical.stringWrapper(),
            HireParam.JourneyType to journeyType.stringWrapper(),
            HireParam.StopsCount to stopsCount.intWrapper(),
            HireParam.CampaignId to banner.campaignId?.stringWrapper(),
            HireParam.CreativeId to banner.creativeId?.stringWrapper()
        )
    )

    /**
     * Keys for hire event properties.
     */
    sealed class HireParam(name: String) : AnalyticsPropertyName(name) {
        // As data objects, each key compares equal by its type and prints its object name; the
        // name string is handed to AnalyticsPropertyName.
        data object JourneyId : HireParam(name = "journey_id")
        data object Vertical : HireParam(name = "vertical")
        data object CarouselItemId : HireParam(name = "carousel_item_id")
        data object JourneyType : HireParam(name = "journey_type")
        data object StopsCount : HireParam(name = "stops_count")
        data object Origin : HireParam(name = "origin")
        // This Destination is a property key, separate from any other Destination type; RouteTap
        // refers to it qualified as HireParam.Destination.
        data object Destination : HireParam(name = "destination")
        // CurrentOffer, OfferPrice and RecommendedOffer are only filled in by offerProperties.
        data object CurrentOffer : HireParam(name = "current_offer")
        data object OfferPrice : HireParam(name = "offer_price")
        data object RecommendedOffer : HireParam(name = "recommended_offer")
        data object ActionId : HireParam(name = "action_id")
        data object TrackId : HireParam(name = "track_id")
        data object UserId : HireParam(name = "user_id")
        // CampaignId and CreativeId appear only in AdBannerView, and only when the banner has
        // them.
        data object CampaignId : HireParam(name = "campaign_id")
        data object CreativeId : HireParam(name = "creative_id")
    }
}

/**
 * The counter offer properties; the offer price is left out when there is none.
 */
private fun offerProperties(
    currentOffer: String,
    offerPrice: String?,
    recommendedOffer: String,
    journeyId: String
): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOfNotNullValues(
    HireAnalyticsEvent.HireParam.CurrentOffer to currentOffer.stringWrapper(),
    HireAnalyticsEvent.HireParam.OfferPrice to offerPrice?.stringWrapper(),
    HireAnalyticsEvent.HireParam.RecommendedOffer to recommendedOffer.stringWrapper(),
    HireAnalyticsEvent.HireParam.JourneyId to journeyId.stringWrapper()
)
