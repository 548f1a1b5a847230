/*
 * Location-selected analytics events whose property maps are built by a shared companion function.
 * LocationSelectedDefault fixes the event name and sends its arguments through buildProperties,
 * which wraps each value and keys it with a LocationPropertyKey object before the map reaches
 * AnalyticsEvent.
 */
package app.analytics.location

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.pointWrapper
import app.ui.utils.stringWrapper
import com.cydaza.rider.domain.deviceposition.model.Point

abstract class LocationSelectedEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(
        name = name,
        properties = properties,
    ) {

    class LocationSelectedDefault(
        isFavorite: Boolean = false,
        favDetail: String? = null,
        point: Point? = null,
        source: String,
    ) : LocationSelectedEvent("app-journey_location_selected", buildProperties(isFavorite, favDetail, point, source))

    companion object PropertiesBuilder {
        fun buildProperties(
            isFavorite: Boolean,
            favDetail: String?,
            point: Point?,
            source: String,
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return buildMap {
                this[LocationPropertyKey.FavLocationKey] =
                    isFavorite.booleanWrapper()
                // A null detail is stored as an empty string, so this key is always present.
                this[LocationPropertyKey.FavLocationDetailKey] =
                    favDetail?.stringWrapper() ?: "".stringWrapper()
                this[LocationPropertyKey.SourceKey] = source.stringWrapper()
                // The location key is added only when a point is given and its wrapper is
                // non-null; otherwise the map holds three entries.
                point?.pointWrapper()?.let { this[LocationPropertyKey.LocationKey] = it }
            }
        }

    }

}
