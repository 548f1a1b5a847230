/*
 * Analytics events for the category bar: a load event that carries no properties and a tap event
 * that records the tapped service type.
 */
package com.cydaza.rider.presentation.category_bar

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import servicetype.ServiceType

sealed class CategoryBarAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    class CategoryTabLoadedEvent : CategoryBarAnalyticsEvent("app-categorytab_loaded")

    class CategoryTabTapEvent(categoryBarItem: ServiceType):
        CategoryBarAnalyticsEvent("app-categorytab_tap", createParams(categoryBarItem)) {

        sealed class AnalyticsPropertyKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
            object ServiceTypeKey : AnalyticsPropertyKey("service_type")
        }

        companion object {
            /**
             * Builds a one-entry map keyed by ServiceTypeKey, whose value is the name of the
             * tapped ServiceType.
             */
            private fun createParams(categoryBarItem: ServiceType): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
                    put(AnalyticsPropertyKey.ServiceTypeKey, AnalyticsValue(categoryBarItem.name))
                }
            }
        }
    }
}
