/*
 * Defines the journey analytics events, each sending a fixed event name plus a property map to
 * AnalyticsEvent. Most events build that map by joining one-entry maps from the companion helpers
 * with "+". The share-location and badge events build theirs in their own companion helpers, with
 * their own key types. Keys are sealed AnalyticsPropertyName subtypes. Values are wrapped with
 * stringWrapper, booleanWrapper or intWrapper before they reach the analytics layer.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.quanevan.QuaneVan
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import app.util.isNotNullOrBlank

/**
 * The name and properties go straight to AnalyticsEvent. Subclasses only choose the name and
 * assemble the map.
 */
sealed class JourneyEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {


    /**
     * Keys shared across journey events. ChatAvailable and ChatRoomId in sibling files also extend
     * this sealed class, so they count among its subtypes.
     */
    sealed class JourneyProperty(propertyName: String) :
        AnalyticsPropertyName(propertyName) {
        data object JourneyId : JourneyProperty("journey_id")
        data object ServiceType : JourneyProperty("service_type")
        data object State : JourneyProperty("state")
        data object StopNumber : JourneyProperty("stops")
        data object UrlExists : JourneyProperty("url_exists")
    }

    /**
     * Reads five fields from the QuaneVan state. For example, a state with three stops gives
     * "stops" = 3, and a null or blank shareURL gives "url_exists" = false.
     */
    class RenveNoTapEvent(state: QuaneVan) : JourneyEvent(
        "app-journey_safety_kit_tap",
        journeyIdProperties(state.journeyId) +
                serviceTypeProperties(state.serviceType.value) +
                stopNumberProperties(state.stops.size) +
                nameProperties(state.stateName) +
                urlExistsProperties(state.shareURL.isNotNullOrBlank() )
    )

    /**
     * Same property set as RenveNoTapEvent, under a different event name.
     */
    class ShareEvent(state: QuaneVan) : JourneyEvent(
        "app-journey_share",
        journeyIdProperties(state.journeyId) +
                serviceTypeProperties(state.serviceType.value) +
                stopNumberProperties(state.stops.size) +
                nameProperties(state.stateName) +
                urlExistsProperties(state.shareURL.isNotNullOrBlank() )
    )

    /**
     * Both strings are recorded exactly as passed, with no blank or null filtering.
     */
    class BadgeTapEvent(deeplink: String, trackingId: String) : JourneyEvent(
        "app-badge_tap",
        badgeProperties(deeplink, trackingId)
    ) {
        /**
         * These keys are scoped to badge taps and are separate from JourneyProperty.
         */
        sealed class BadgeProperty(name: String) : AnalyticsPropertyName(name) {
            data object Deeplink : BadgeProperty("deeplink")
            data object TrackingId : BadgeProperty("tracking_id")
        }

        companion object {
            /**
             * Builds the map directly with mapOf rather than joining the shared helpers.
             */
            fun badgeProperties(
                deeplink: String,
                trackingId: String
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return mapOf(
                    BadgeProperty.Deeplink to deeplink.stringWrapper(),
                    BadgeProperty.TrackingId to trackingId.stringWrapper(),
                )
            }
        }
    }

    /**
     * Carries only the journey_id property.
     */
    class CallDriverEvent(
        journeyId: String,
    ) : JourneyEvent(
        "app-journey_call_driver",
        journeyIdProperties(journeyId)
    )

    /**
     * Joins three one-entry maps. The chat room id is recorded as given whatever chatAvailable is.
     */
    class DriverContactButtonTapEvent(
        journeyId: String,
        chatRoomId: String,
        chatAvailable: Boolean
    ) : JourneyEvent(
        "app-journey_driver_contact_button_tap",
        journeyIdProperties(journeyId) +
                chatRoomIdProperties(chatRoomId) +
                chatAvailableProperties(chatAvailable)
    )

    /**
     * Records which share-location choice was tapped, together with the current sharing flag.
     */
    class ShareLocationDriverTapEvent(
        journeyId: String,
        locationSharingEnabled: Boolean,
        option: ShareLocationOption
    ) : JourneyEvent(
        "app-journey_share_location_driver_tap",
        shareLocationProperties(
            journeyId,
            locationSharingEnabled,
            option
        )
    ) {

        /**
         * Only the value string reaches analytics, never the object name. For example,
         * StopSharingForJourney is sent as "stop_sharing_for_this_journey".
         */
        sealed class ShareLocationOption(val value: String) {
            data object KeepSharing : ShareLocationOption("keep_sharing")

            data object ShareForThisJourney : ShareLocationOption("share_for_this_journey")

            data object KeepSharingAlways : ShareLocationOption("keep_sharing_always")

            data object NotShare : ShareLocationOption("not_share")

            data object ShareAlways : ShareLocationOption("share_always")

            data object NeverShare : ShareLocationOption("never_share")

            data object StopSharing : ShareLocationOption("stop_sharing")

            data object StopSharingForJourney :
                ShareLocationOption("stop_sharing_for_this_journey")
        }

        companion object {
            /**
             * Option is sent through option.value, so adding an option only needs a new subtype
             * with its string.
             */
            fun shareLocationProperties(
                journeyId: String,
                locationSharingEnabled: Boolean,
                option: ShareLocationOption
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return mapOf(
                    ShareLocationProperty.JourneyId to journeyId.stringWrapper(),
                    ShareLocationProperty.LocationSharingEnabled to locationSharingEnabled.booleanWrapper(),
                    ShareLocationProperty.Option to option.value.stringWrapper()
                )
            }
        }
    }

    /**
     * Uses the same keys as the tap event but omits option, because a view has no choice yet.
     */
    class ShareLocationDriverViewEvent(
        journeyId: String,
        locationSharingEnabled: Boolean
    ) : JourneyEvent(
        "app-journey_share_location_driver_view",
        shareLocationViewProperties(
            journeyId,
            locationSharingEnabled
        )
    ) {
        companion object {
            fun shareLocationViewProperties(
                journeyId: String,
                locationSharingEnabled: Boolean
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return mapOf(
                    ShareLocationProperty.JourneyId to journeyId.stringWrapper(),
                    ShareLocationProperty.LocationSharingEnabled to locationSharingEnabled.booleanWrapper()
                )
            }
        }
    }

    /**
     * JourneyId here has the same "journey_id" string as JourneyProperty.JourneyId. Because data
     * objects compare by type, the two would still be distinct map keys if both were merged into
     * one map.
     */
    sealed class ShareLocationProperty(name: String) :
        AnalyticsPropertyName(name) {
        data object JourneyId : ShareLocationProperty("journey_id")

        data object LocationSharingEnabled :
            ShareLocationProperty("location_sharing_enabled")

        data object Option : ShareLocationProperty("option")
    }

    /**
     * Carries only journey_id. Its event name uses hyphens throughout, unlike the underscore style
     * of the others.
     */
    class BackgroundAlertJourneyEvent(
        journeyId: String,
    ) : JourneyEvent(
        "app-journeys-created-from-background-alert",
        journeyIdProperties(journeyId)
    )

    /**
     * Each helper returns a single-entry map so events can combine them with "+". If a key
     * repeated, "+" would keep the right-hand value.
     */
    companion object {
        fun journeyIdProperties(journeyId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            JourneyProperty.JourneyId to journeyId.stringWrapper()
        )

        fun chatRoomIdProperties(chatRoomId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            ChatRoomId to chatRoomId.stringWrapper()
        )

        fun chatAvailableProperties(chatAvailable: Boolean): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            ChatAvailable to chatAvailable.booleanWrapper()
        )

        fun serviceTypeProperties(serviceType: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            JourneyProperty.ServiceType to serviceType.stringWrapper()
        )

        /**
         * The argument is stored under the "state" key. RenveNoTapEvent and ShareEvent pass
         * stateName here.
         */
        fun nameProperties(name: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            JourneyProperty.State to name.stringWrapper()
        )

        /**
         * Callers pass a count, such as stops.size, and it is sent as an int value.
         */
        fun stopNumberProperties(stopNumber: Int): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            JourneyProperty.StopNumber to stopNumber.intWrapper()
        )

        /**
         * Callers pass the result of isNotNullOrBlank on the share URL.
         */
        fun urlExistsProperties(exist: Boolean): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            JourneyProperty.UrlExists to exist.booleanWrapper()
        )
    }
}
