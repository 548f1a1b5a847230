/*
 * Map analytics events. The sealed base keeps subclasses in this file, and its only subclass,
 * GeozoneLoaded, carries no properties.
 */
package app.analytics.map

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

internal sealed class MapEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()) :
    AnalyticsEvent(name, properties) {
    class GeozoneLoaded : MapEvent(name = "app-as_map_geozone_loaded")
}
