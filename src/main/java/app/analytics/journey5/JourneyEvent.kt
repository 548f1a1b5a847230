/*
 * Defines the analytics events for the journey setup and edit flow. Each event is a fixed event
 * name plus a property map built when the event is constructed. Simple events pass only a name.
 * Stop and location events get their maps from the EventProperties2 companion helpers, and
 * StopMoveRelease gets its map from its own companion. Property keys come either from ScreenName2
 * or from the nested sealed key objects declared here.
 */
package app.analytics.journey5

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.analytics.events2.toNormalizedValue
import app.savedplace.EntryPoint
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.pointWrapper
import app.ui.utils.stringWrapper
import com.cydaza.rider.domain.deviceposition.model.Point

/**
 * Base for the journey events. Properties default to an empty map, so events without extra data
 * pass only a name.
 */
internal abstract class JourneyEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()) :
    AnalyticsEvent(name, properties) {

    /**
     * The source value depends only on editing, which defaults to true. It goes through
     * toNormalizedValue before being attached under the source key.
     */
    class CheckoutReservationTap(editing: Boolean = true) : JourneyEvent(
        name = "app-journey_checkout_reservation_tap",
        properties = mapOf(
            AnalyticsPropertyName("source") to (
                if (editing) {
                    "setup_journey"
                } else {
                    "edit_screen"
                }
            ).toNormalizedValue(),
        ),
    )

    /**
     * Singleton keys used by AddFavoriteLocationTap, so every event built with them shares the
     * same key instances.
     */
    sealed class PropertyKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object EntryPointKey : PropertyKey("entry_point")
        object EnabledKey : PropertyKey("enabled")
    }

    /**
     * This class is nested here but extends AnalyticsEvent directly, so it is not a JourneyEvent
     * subtype. The entry point contributes its value string, and the flag is sent as a boolean.
     */
    class AddFavoriteLocationTap(entryPoint: EntryPoint, enabled: Boolean) : AnalyticsEvent(
        "app-add_fav_location_tap",
        mapOf(
            PropertyKey.EntryPointKey to entryPoint.value.stringWrapper(),
            PropertyKey.EnabledKey to enabled.booleanWrapper(),
        ),
    )

    /**
     * Both of these events are singletons with no properties, so one instance is shared by every
     * occurrence.
     */
    object OthersGuestTap : JourneyEvent(name = "app-request-others_guest_tap")
    object EditScreenView : JourneyEvent(name = "app-journey_edit_screen_view")

    /**
     * StopAdded and StopEdited share stopNumberProperties, so both report the same key with the
     * same one-based numbering.
     */
    class StopAdded(stopIndex: Int) : JourneyEvent("app-journey_stop_added", EventProperties2.stopNumberProperties(stopIndex))

    /**
     * StopDeleteTap, StopSubmit and JourneyStopAddTap all share stopCountValueProperties, so each
     * sends the raw stop count under the same key.
     */
    class StopDeleteTap(stops: Int) : JourneyEvent("app-journey_stop_delete_tap", EventProperties2.stopCountValueProperties(stops))

    class StopEdited(stopIndex: Int) : JourneyEvent("app-journey_stop_edited", EventProperties2.stopNumberProperties(stopIndex))

    class StopSubmit(stops: Int) : JourneyEvent("app-journey_stop_submit", EventProperties2.stopCountValueProperties(stops))

    class JourneyStopAddTap(stops: Int) : JourneyEvent(
        name = "app-journey_stop_add_tap",
        properties = EventProperties2.stopCountValueProperties(stops),
    )

    /**
     * Origin properties always include the hub flag. The location entry is added only when a point
     * is supplied.
     */
    class SetOrigin(
        isFavorite: Boolean,
        favDetail: String?,
        point: Point?,
        source: String,
        isHub: Boolean,
    ) : JourneyEvent(
        name = "app-journey_set_origin",
        properties = EventProperties2.originProperties(isFavorite, favDetail, point, source, isHub),
    )

    /**
     * Unlike SetOrigin, this event carries no hub flag. It may add a home-service property when
     * homeService is non-null.
     */
    class SetDestination(
        isFavorite: Boolean,
        favDetail: String?,
        point: Point?,
        source: String,
        homeService: String?,
    ) : JourneyEvent(
        name = "app-journey_set_destination",
        properties = EventProperties2.destinationProperties(isFavorite, favDetail, point, source, homeService),
    )

    sealed class StopPositionKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object StartStopPositionKey : StopPositionKey("start_stop_position")
        object EndStopPositionKey : StopPositionKey("end_stop_position")
    }

    /**
     * Positions are sent unchanged, with no +1 shift as in stopNumberProperties, so a move from
     * index 0 to 2 reports 0 and 2.
     */
    class StopMoveRelease(startPosition: Int, endPosition: Int) : JourneyEvent(
        name = "app-journey_stop_move_release",
        properties = StopMoveProperties.stopMovePositions(startPosition, endPosition),
    ) {
        /**
         * The helper is private, but it is still callable from the superclass constructor call
         * because that call sits inside StopMoveRelease.
         */
        companion object StopMoveProperties {
            private fun stopMovePositions(startPosition: Int, endPosition: Int): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                StopPositionKey.StartStopPositionKey to startPosition.intWrapper(),
                StopPositionKey.EndStopPositionKey to endPosition.intWrapper(),
            )
        }
    }

    companion object EventProperties2 {
        /**
         * Adds 1 to the zero-based stopIndex, so index 0 is reported as 1 and index 2 as 3.
         */
        private fun stopNumberProperties(stopIndex: Int): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mapOf(ScreenName2.StopScreen to (stopIndex + 1).intWrapper())

        private fun stopCountValueProperties(stops: Int): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mapOf(ScreenName2.StopsScreen to stops.intWrapper())

        fun originProperties(
            isFavorite: Boolean,
            favDetail: String?,
            point: Point?,
            source: String,
            isHub: Boolean,
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            // A mutable map is needed because the location entry is added conditionally below. A
            // null favDetail is sent as an empty string rather than left out.
            val properties = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
                ScreenName2.FavLocationScreen to isFavorite.booleanWrapper(),
                ScreenName2.FavLocationDetailScreen to (favDetail ?: "").stringWrapper(),
                ScreenName2.SourceScreen to source.stringWrapper(),
                ScreenName2.HubsScreen to isHub.booleanWrapper(),
            )
            // Location is added only when point is non-null and pointWrapper yields a value.
            // Otherwise the key is absent rather than present with an empty value.
            point?.pointWrapper()?.let { properties[ScreenName2.LocationScreen] = it }

            // Returns a read-only copy, so the mutable builder map never escapes this function.
            return properties.toMap()
        }

        fun destinationProperties(
            isFavorite: Boolean,
            favDetail: String?,
            point: Point?,
            source: String,
            homeService: String?,
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            val properties = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
                ScreenName2.FavLocationScreen to isFavorite.booleanWrapper(),
                ScreenName2.FavLocationDetailScreen to (favDetail ?: "").stringWrapper(),
                ScreenName2.SourceScreen to source.stringWrapper(),
            )
            point?.pointWrapper()?.let { properties[ScreenName2.LocationScreen] = it }
            // homeService follows the same rule as the location: its key appears only for a
            // non-null value.
            homeService?.stringWrapper()?.let { properties[ScreenName2.HomeServiceScreen] = it }
            return properties.toMap()
        }
    }
}
