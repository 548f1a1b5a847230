/*
 * Base for the set-destination analytics event. Its shared helper turns a chosen suggestion, its
 * search source and its list index into properties. The constructor takes the finished map, which
 * buildProperties can supply, and the nested sealed types fix the allowed keys and source values.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.pointWrapper
import app.ui.utils.stringWrapper
import com.cydaza.rider.domain.suggestion.SuggestedLocation

abstract class SetDestinationEvent(
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>,
) : AnalyticsEvent(
    name = "app-journey_set_destination",
    properties = properties
) {
    sealed class DestinationProperty(property: String) : AnalyticsPropertyName(property) {
        data object Destination : DestinationProperty("destination")
        data object DestinationFavourite : DestinationProperty("destination_fav")
        data object DestinationFavouriteDetail : DestinationProperty("destination_fav_detail")
        data object Source : DestinationProperty("source")
        data object ResultPosition : DestinationProperty("result_position")
        data object IsPrivate : DestinationProperty("private")
        data object LocationId : DestinationProperty("id")
    }

    /**
     * The value string of each source is what gets stored under the Source key.
     */
    sealed class SearchSource(val value: String) {
        data object MainScreenPredictions : SearchSource("main_screen_predictions")
    }

    companion object {
        /**
         * The four destination fields are written only when a destination exists, and LocationId
         * also needs a non-null locationIdentifier; Source is always written. A position of -1
         * means no position, so ResultPosition is left out. Other indices go through
         * resultPositionOf: 0 becomes 1 and 4 becomes 5, while -3 is still reported as -1.
         * buildMap keeps insertion order.
         */
        fun buildProperties(
            destination: SuggestedLocation?,
            source: SearchSource,
            position: Int,
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return buildMap {
                if (destination != null) {
                    // A missing point still writes the Destination key, holding an empty-string
                    // value in place of a point.
                    put(
                        key = DestinationProperty.Destination,
                        value = destination.point?.let { pointWrapper(it) } ?: AnalyticsValue(""),
                    )
                    put(
                        key = DestinationProperty.DestinationFavourite,
                        value = booleanWrapper(destination.isFavorite),
                    )
                    put(
                        key = DestinationProperty.DestinationFavouriteDetail,
                        value = stringWrapper(destination.favoriteTag)
                    )
                    put(
                        key = DestinationProperty.IsPrivate,
                        value = booleanWrapper(destination.isPrivate)
                    )
                }
                destination?.locationIdentifier?.let { locationIdentifier ->
                    put(
                        key = DestinationProperty.LocationId,
                        value = stringWrapper(locationIdentifier)
                    )
                }
                put(DestinationProperty.Source, AnalyticsValue(source.value))
                if (position != -1) {
                    put(DestinationProperty.ResultPosition, intWrapper(resultPositionOf(position)))
                }
            }
        }

        // Turns a zero-based index into a one-based position; negative indices map to -1.
        fun resultPositionOf(pos: Int): Int = if (pos > -1) pos + 1 else -1
    }
}
