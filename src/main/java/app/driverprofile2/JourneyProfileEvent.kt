/*
 * Defines the analytics events sent from the public driver profile. It has four event types that
 * share one base. Each type has a fixed event name and the same three properties: the journey
 * state name, the journey id and the driver id. Each value is wrapped by toWrapper before it is
 * passed to AnalyticsEvent.
 */
package app.driverprofile2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper as toWrapper

/**
 * Sealed, so only the nested event classes below can extend it, and each of them supplies its own
 * name and property map.
 */
sealed class JourneyProfileEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {
    /**
     * Property keys shared by every event; the string passed here is the name the property is sent
     * under.
     */
    sealed class EventParamKey(
        key: String
    ) : AnalyticsPropertyName(key) {
        /**
         * QuaneVanParamKey is sent as journey_state_name, so its value is the state string each
         * event receives as quaneVan.
         */
        object QuaneVanParamKey : EventParamKey("journey_state_name")
        object JourneyIdParamKey : EventParamKey("journey_id")
        object DriverIdParamKey : EventParamKey("driver_id")
    }

    class PublicDriverProfileLoadedEvent(
        quaneVan: String,
        journeyId: String,
        driverId: String
    ) : JourneyProfileEvent(
        name = "app-journey_public_driver_profile_loaded",
        properties = mapOf(
            EventParamKey.QuaneVanParamKey to quaneVan.toWrapper(),
            EventParamKey.JourneyIdParamKey to journeyId.toWrapper(),
            EventParamKey.DriverIdParamKey to driverId.toWrapper()
        )
    )

    class DriverProfileScrollEvent(
        quaneVan: String,
        journeyId: String,
        driverId: String,
    ) : JourneyProfileEvent(
        name = "app-journey_driver_public_profile_scroll",
        properties = mapOf(
            EventParamKey.QuaneVanParamKey to quaneVan.toWrapper(),
            EventParamKey.JourneyIdParamKey to journeyId.toWrapper(),
            EventParamKey.DriverIdParamKey to driverId.toWrapper()
        )
    )

    class DriverProfileRetryClickEvent(
        quaneVan: String,
        journeyId: String,
        driverId: String
    ) : JourneyProfileEvent(
        name = "app-journey_driver_public_profile_retry_click",
        properties = mapOf(
            EventParamKey.QuaneVanParamKey to quaneVan.toWrapper(),
            EventParamKey.JourneyIdParamKey to journeyId.toWrapper(),
            EventParamKey.DriverIdParamKey to driverId.toWrapper()
        )
    )

    /**
     * Like the three events above, it takes only these three strings, so nothing about the failure
     * itself is recorded.
     */
    class DriverProfileFailedEvent(
        quaneVan: String,
        journeyId: String,
        driverId: String
    ) : JourneyProfileEvent(
        name = "app-journey_driver_public_profile_failed",
        properties = mapOf(
            EventParamKey.QuaneVanParamKey to quaneVan.toWrapper(),
            EventParamKey.JourneyIdParamKey to journeyId.toWrapper(),
            EventParamKey.DriverIdParamKey to driverId.toWrapper()
        )
    )
}
