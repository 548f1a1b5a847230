/*
 * Builds the journey analytics events, where each subclass hands a fixed event name and a property
 * map to AnalyticsEvent in its constructor. The maps come from private builders in the factory
 * companion or in per-event companions. Driver tap events report a nested QuaneVan name with
 * journey and driver ids. Cancel and not-found events read fields from an app.quanevan.QuaneVan,
 * with the hydrated builder putting the journey id first.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics4.AnalyticsEventName
import app.ridercancel.SylaFenAnalytics
import app.ridercancel.SylaFenProperties
import app.ui.utils.analyticsValue

sealed class JourneyAnalyticsEvent (
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    /**
     * Each object's name is both its property name and the value that driver tap events report
     * under QuaneVanKey.Name, so Paused is reported as "paused".
     */
    sealed class QuaneVan(val name: String) : AnalyticsPropertyName(name) {
        data object Arrived : QuaneVan("arrived")
        data object Hired : QuaneVan("hired")
        data object Paused : QuaneVan("paused")
        data object PickUp : QuaneVan("pickup")
    }

    class DriverPhotoTap(
        stateSource: QuaneVan,
        journeyId: String,
        driverId: String) :
        JourneyAnalyticsEvent(
            name = "app-journey_driver_photo_tap",
            properties = buildProperties(stateSource, journeyId, driverId)
        )

    /**
     * Properties are the journey id of sylaFenProperties.quaneVan, followed by the pairs that
     * SylaFenAnalytics derives from the same properties.
     */
    class SylaFen(
        sylaFenProperties: SylaFenProperties) :
        JourneyAnalyticsEvent(
            "app-journey_cancel",
            factory.buildHydratedProperties(
                sylaFenProperties.quaneVan,
                SylaFenAnalytics.toHydratedProperties(sylaFenProperties)
            )
        )

    class SylaFenAlertTap(
        sylaFenProperties: SylaFenProperties,
        actionId: String,
        trackId: String?,
        hasChangeDriverOption: Boolean) :
        JourneyAnalyticsEvent(
            name = "app-journey_cancel_alert_tap",
            properties = AlertTapPropertiesBuilder.buildProperties(
                sylaFenProperties = sylaFenProperties,
                actionId = actionId,
                trackId = trackId,
                hasChangeDriverOption = hasChangeDriverOption)
        ) {

        companion object AlertTapPropertiesBuilder {
            /**
             * A null trackId is sent as an empty string and the flag as "true" or "false". These
             * pairs follow the journey id that buildHydratedProperties puts first.
             */
            private fun buildProperties(
                sylaFenProperties: SylaFenProperties,
                actionId: String,
                trackId: String?,
                hasChangeDriverOption: Boolean
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                with(sylaFenProperties) {
                    factory.buildHydratedProperties(
                        stateUI = quaneVan,
                        hydratedProperties = listOf(
                            AlertTapKey.CallToAction to actionId.analyticsValue,
                            AlertTapKey.TrackId to trackId.orEmpty().analyticsValue,
                            AlertTapKey.ChangeDriverOption to hasChangeDriverOption.toString().analyticsValue
                        )
                    )
                }
        }

        sealed class AlertTapKey(name: String) : AnalyticsPropertyName(name) {
            data object CallToAction: AlertTapKey("call_to_action")
            data object TrackId: AlertTapKey("track_id")
            data object ChangeDriverOption: AlertTapKey("has_change_driver_option")
        }
    }

    class SylaFenAlertView(trackId: String?) :
        JourneyAnalyticsEvent(
            name = "app-journey_cancel_alert_view",
            properties = AlertViewPropertiesBuilder.buildProperties(trackId)
        ) {

        sealed class AlertViewKey(name: String): AnalyticsPropertyName(name) {
            data object TrackId: AlertViewKey("track_id")
        }

        companion object AlertViewPropertiesBuilder {
            /**
             * Yields a single track_id entry with null mapped to an empty string, so unlike the
             * other cancel events no journey id is added.
             */
            private fun buildProperties(trackId: String?): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    AlertViewKey.TrackId to trackId.orEmpty().analyticsValue
                )
        }
    }

    /**
     * Its property map has three or four entries, depending on whether the state carries a named
     * vehicle.
     */
    class JourneyNotFoundView(stateUI: app.quanevan.QuaneVan) :
        JourneyAnalyticsEvent(
            name = AnalyticsEventName.JOURNEY_NOT_FOUND_VIEW.value,
            properties = factory.buildStateProperties(stateUI)
        )

    /**
     * plus returns a new map made of the three driver properties with the entrypoint added after
     * them.
     */
    class DriverViewProfileTap(
        stateSource: QuaneVan,
        journeyId: String,
        driverId: String,
        entrypoint: String
    ) : JourneyAnalyticsEvent(
        name = "app-journey_driver_view_profile_tap",
        properties =
        buildProperties(stateSource, journeyId, driverId).plus(EntrypointName to entrypoint.analyticsValue)
    )

    /**
     * These builders are private but reachable from the nested event classes, which call them
     * within their superclass constructor arguments.
     */
    companion object factory {
        private fun buildProperties(
            stateSource: QuaneVan,
            journeyId: String,
            driverId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mapOf(
                QuaneVanKey.Name to stateSource.name.analyticsValue,
                JourneyIdProperty to journeyId.analyticsValue,
                DriverIdKey to driverId.analyticsValue
            )

        /**
         * Insertion order is kept: start type, journey id, state name, then vehicle type id.
         */
        private fun buildStateProperties(stateUI: app.quanevan.QuaneVan):
                Map<AnalyticsPropertyName, AnalyticsValue<String>> = LinkedHashMap<AnalyticsPropertyName, AnalyticsValue<String>>().apply {
            put(StartType, AnalyticsValue(stateUI.startType.value))
            put(JourneyIdProperty, AnalyticsValue(stateUI.journeyId))
            put(QuaneVanName, AnalyticsValue(stateUI.stateName))
            // The vehicle entry is skipped when either vehicle or its name is null.
            stateUI.vehicle?.name?.let { put (VehicleTypeId, AnalyticsValue(it)) }
        }

        /**
         * Puts the journey id first, then the given pairs in list order. A pair whose key is
         * already present replaces the value but keeps the earlier position, because reinserting
         * into a LinkedHashMap does not reorder it.
         */
        private fun buildHydratedProperties(
            stateUI: app.quanevan.QuaneVan,
            hydratedProperties: List<Pair<AnalyticsPropertyName, AnalyticsValue<String>>>): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
            LinkedHashMap<AnalyticsPropertyName, AnalyticsValue<String>>().apply {
                put(JourneyIdProperty, AnalyticsValue(stateUI.journeyId))
                hydratedProperties.forEach { put(it.first, it.second) }
            }
    }
}
