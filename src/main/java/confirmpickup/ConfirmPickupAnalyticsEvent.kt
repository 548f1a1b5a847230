/*
 * Defines the confirm-pickup analytics events as a sealed hierarchy. Each subclass fixes an event
 * name and builds a property map from its constructor arguments, then hands both to
 * AnalyticsEvent. Points, booleans and strings go through the imported toProperty.
 * NordaVanLocationIssue values go through the extension in ConfirmPickupReason. Two events share
 * the view name and differ only in whether properties are attached.
 */
package confirmpickup

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.toProperty
import com.cydaza.rider.domain.deviceposition.model.Point
import journey.creation.NordaVanLocationIssue

/**
 * Events without arguments fall back to an empty property map.
 */
sealed class ConfirmPickupAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    class PickupViewEvent : ConfirmPickupAnalyticsEvent(EVENT_PICKUP_VIEW)

    /**
     * Same event name as PickupViewEvent, but it also carries the pickup point and the issue
     * reason.
     */
    class PickupViewWithPointEvent(pickupPoint: Point, reason: NordaVanLocationIssue) : ConfirmPickupAnalyticsEvent(
        EVENT_PICKUP_VIEW,
        properties = mapOf(
            AnalyticsPropertyName("pickup_point") to pickupPoint.toProperty(),
            AnalyticsPropertyName("reason") to reason.toProperty()
        )
    )

    /**
     * Adds a boolean user_updated flag alongside the point and reason.
     */
    class PickupConfirmTapEvent(pickupPoint: Point, reason: NordaVanLocationIssue, userUpdated: Boolean) :
        ConfirmPickupAnalyticsEvent(
            EVENT_PICKUP_CONFIRM_TAP,
            properties = mapOf(
                AnalyticsPropertyName("pickup_point") to pickupPoint.toProperty(),
                AnalyticsPropertyName("reason") to reason.toProperty(),
                AnalyticsPropertyName("user_updated") to userUpdated.toProperty()
            )
        )

    class PickupRecoverPointEvent(success: Boolean) : ConfirmPickupAnalyticsEvent(
        EVENT_PICKUP_RECOVER_POINT,
        properties = mapOf(
            AnalyticsPropertyName("success") to success.toProperty()
        )
    )

    class PickupSearchingTapEvent : ConfirmPickupAnalyticsEvent(EVENT_PICKUP_SEARCHING_TAP)

    class PickupLocateTapEvent(reason: NordaVanLocationIssue) : ConfirmPickupAnalyticsEvent(
        EVENT_PICKUP_LOCATE_TAP,
        properties = mapOf(
            AnalyticsPropertyName("reason") to reason.toProperty()
        )
    )

    class PickupBackTapEvent(reason: NordaVanLocationIssue) : ConfirmPickupAnalyticsEvent(
        EVENT_PICKUP_BACK_TAP,
        properties = mapOf(
            AnalyticsPropertyName("reason") to reason.toProperty()
        )
    )

    class PickupSearchTapEvent : ConfirmPickupAnalyticsEvent(EVENT_PICKUP_SEARCH_TAP)

    class PickupSearchCancelTapEvent : ConfirmPickupAnalyticsEvent(EVENT_PICKUP_SEARCH_CANCEL_TAP)

    /**
     * A single object instance serves as the property key, so every autocomplete event uses the
     * identical name.
     */
    object PropertyResultPosition : AnalyticsPropertyName("result_position")

    class PickupAutocompleteEvent(suggestionPoint: Point?) : ConfirmPickupAnalyticsEvent(
        EVENT_PICKUP_AUTOCOMPLETE,
        properties = createProperties(suggestionPoint)
    ) {
        // createProperties lives in a companion so it can run inside the superclass constructor
        // call, before the instance exists.
        companion object {
            // Without a suggestion point an empty value is reported
            fun createProperties(suggestionPoint: Point?): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(PropertyResultPosition to (suggestionPoint?.toProperty() ?: "".toProperty()))
        }
    }

    /**
     * These names are private, so only the nested event classes can emit them.
     */
    companion object {
        private const val EVENT_PICKUP_VIEW = "app-confirm_pickup_view"
        private const val EVENT_PICKUP_CONFIRM_TAP = "app-confirm_pickup_confirm_tap"
        private const val EVENT_PICKUP_LOCATE_TAP = "app-confirm_pickup_locate_tap"
        private const val EVENT_PICKUP_BACK_TAP = "app-confirm_pickup_back_tap"
        private const val EVENT_PICKUP_SEARCHING_TAP = "app-confirm_pickup_searching_tap"
        private const val EVENT_PICKUP_SEARCH_TAP = "app-confirm_pickup_search_tap"
        private const val EVENT_PICKUP_SEARCH_CANCEL_TAP = "app-confirm_pickup_search_cancel_tap"
        private const val EVENT_PICKUP_AUTOCOMPLETE = "app-confirm_pickup_autocomplete"
        private const val EVENT_PICKUP_RECOVER_POINT = "app-confirm_pickup_recover_point"
    }
}
