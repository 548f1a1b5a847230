/*
 * Defines journey analytics events on top of AnalyticsEvent: each event passes a name and a
 * property map to the parent, and the property keys are singleton objects in the sealed
 * JourneyPropertyKey hierarchy, so an event can only use the keys declared there.
 */
package com.cydaza.rider.domain.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class JourneyEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {
    sealed class JourneyPropertyKey(property: String) : AnalyticsPropertyName(property) {
        object JourneyIdKey : JourneyPropertyKey("journey_id")
        object TimestampKey : JourneyPropertyKey("timestamp")
        object ProductsOnCourseKey : JourneyPropertyKey("products_oncourse")
    }

    class NordaVanStartEvent(journeyId: String, productsOnCourse: Boolean) :
        JourneyEvent("app-journey_creation_start", createProperties(journeyId, productsOnCourse)) {

        companion object {
            /**
             * The timestamp is read when this map is built, which happens once in the event's
             * constructor, so it records when the event object was created.
             */
            fun createProperties(journeyId: String, productsOnCourse: Boolean): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return mapOf(
                    JourneyPropertyKey.JourneyIdKey to AnalyticsValue(journeyId),
                    JourneyPropertyKey.TimestampKey to AnalyticsValue(System.currentTimeMillis()),
                    JourneyPropertyKey.ProductsOnCourseKey to AnalyticsValue(productsOnCourse)
                )
            }
        }
    }
}
