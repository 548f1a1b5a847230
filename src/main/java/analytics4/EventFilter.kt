/*
 * Decides which analytics events count as trackable. isTrackable checks the event's runtime type
 * against a fixed set of event classes from general, journey, rating, popup, checkout,
 * cancellation and loyalty code, and returns false for every other event.
 */
package analytics4

import analytics2.AnalyticsEvent
import app.analytics.general.GeneralAnalyticsEvent
import app.analytics.journey.JourneyAnalyticsEvent
import app.analytics.journey.PickupView
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.di.factories2.CancelReasonTapEvent
import app.journey.ratings.JourneyRatingEvent
import app.popup.PopupAnalyticsEvent
import checkout2.JourneyEvent

object EventFilter {

    /**
     * Whether the event is one of the trackable event types.
     */
    fun isTrackable(event: AnalyticsEvent): Boolean {
        // An is-check also matches subclasses, so any subtype of a listed class is trackable too.
        // The order of the branches does not matter because each listed branch returns true.
        return when (event) {
            is GeneralAnalyticsEvent.TrackedEvent -> true
            is JourneyRatingEvent.ViewRatingEvent -> true
            is JourneyAnalyticsEvent.SylaFen -> true
            is PopupAnalyticsEvent.VehicleSelectorPopupEvent -> true
            is PickupView -> true
            is JourneyEvent.EstimationView -> true
            is JourneyRatingEvent.SubmitRatingEvent -> true
            is JourneyEvent.OrderView -> true
            is CancelReasonTapEvent -> true
            is JourneyAnalyticsEvent.JourneyNotFoundView -> true
            is LoyaltyAnalyticsEvent.PrincipalScreenViewEvent -> true
            is LoyaltyAnalyticsEvent.LoyaltyTooltipView -> true
            else -> false
        }
    }
}
