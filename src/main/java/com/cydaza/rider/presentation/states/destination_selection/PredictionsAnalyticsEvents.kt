/*
 * Defines the analytics events sent from the predictions screen, each built from a fixed event
 * name and an optional parameter map passed up to AnalyticsEvent. The no-location events share one
 * name and differ only in a "button" parameter built from ButtonValue. Location selection reuses
 * LocationEvent's parameters, with Predictions as the selection source.
 */
package com.cydaza.rider.presentation.states.destination_selection

import com.cydaza.rider.domain.analytics.AnalyticsEvent
import com.cydaza.rider.domain.analytics.EventKey
import com.cydaza.rider.domain.analytics.EventParamValue
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import com.cydaza.rider.extension.toEventValue
import com.cydaza.rider.presentation.states.LocationEvent

/**
 * Events that need no parameters fall back to the empty map.
 */
sealed class PredictionsAnalyticsEvents(name: String, parameters: Map<EventKey, EventParamValue<*>> = emptyMap())
    : AnalyticsEvent(name, parameters) {

    class PredictionsMarkerTapEvent
        : PredictionsAnalyticsEvents("app-predictions_marker_tap")
    class PredictionsSearchBoxTapEvent
        : PredictionsAnalyticsEvents("app-predictions_search_box_tap")
    class JourneyHereViewEvent
        : PredictionsAnalyticsEvents("app-journey_here_view")

    /**
     * Each subclass fixes the button value it reports, so callers never pass the value themselves.
     */
    sealed class NoLocationView(value: ButtonValue) :
            PredictionsAnalyticsEvents("app-journey_no_location_view", buildParameters(value)) {
        companion object {
            /**
             * Builds a one-entry map from ButtonTypeKey to the button's string, e.g. GPS gives
             * button → "gps".
             */
            fun buildParameters(button: ButtonValue): Map<EventKey, EventParamValue<*>> {
                return mutableMapOf<EventKey, EventParamValue<*>>()
                        .also { it[NoLocationButtonKey.ButtonTypeKey()] = button.value.toEventValue() }
            }
        }

        class LocationButtonTappedView() : NoLocationView(ButtonValue.LOCATION)
        class GpsButtonTappedView() : NoLocationView(ButtonValue.GPS)

        enum class ButtonValue(val value: String) {
            LOCATION("location"),
            GPS("gps"),
            SETTINGS("settings")
        }

        sealed class NoLocationButtonKey(name: String) : EventKey(name) {
            class ButtonTypeKey : NoLocationButtonKey("button")
        }
    }

    /**
     * Extends LocationEvent, not this sealed class, so despite being nested here it is not a
     * PredictionsAnalyticsEvents subtype.
     */
    class LocationsSelectedEvent(origin: SuggestedLocation, destination: SuggestedLocation) :
            LocationEvent(LocationEvent.createParameters(origin, destination, LocationEvent.SelectionSource.Predictions()))
}
