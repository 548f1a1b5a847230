/*
 * Defines the analytics events for an advertisement pop-up: viewing it, tapping close and tapping
 * its link. Each subclass passes a fixed event name and a map of campaign id, creative and slug,
 * wrapped as string values, up to AnalyticsEvent.
 */
package advertisement

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class PopUpEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    data class AdvertisementView(val campaignId: String, val creative: String, val slug: String) :
        PopUpEvent("app-cabifymedia_pop_up_view", mapOf(EventParam.CampaignId to campaignId.stringWrapper, EventParam.Creative to creative.stringWrapper, EventParam.Slug to slug.stringWrapper))

    data class AdvertisementClose(val campaignId: String, val creative: String, val slug: String) :
        PopUpEvent("app-cabifymedia_pop_up_close_tap", mapOf(EventParam.CampaignId to campaignId.stringWrapper, EventParam.Creative to creative.stringWrapper, EventParam.Slug to slug.stringWrapper))

    /**
     * Only this event allows a null slug; null is sent as an empty string, so the map still holds
     * all three keys.
     */
    data class ActionClicked(val campaignId: String, val creative: String, val slug: String?) :
        PopUpEvent("app-cabifymedia_pop_up_link_tap", mapOf(EventParam.CampaignId to campaignId.stringWrapper, EventParam.Creative to creative.stringWrapper, EventParam.Slug to (slug ?: "").stringWrapper))

    /**
     * Property keys shared by all three events; Slug is sent under "campaign_slug".
     */
    sealed class EventParam(val key: String) : AnalyticsPropertyName(key) {
        data object CampaignId : EventParam("campaign_id")
        data object Creative : EventParam("creative")
        data object Slug : EventParam("campaign_slug")
    }
}
