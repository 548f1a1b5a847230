/*
 * Analytics events of the safety kit: each subclass fixes its event name, and only the options
 * loaded and emergency link events carry a property.
 */
package panic

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.quanevan.QuaneVan
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

/**
 * Events of the safety kit screen (RenveNoPresenter) and of its emergency contact action.
 */
sealed class CheckoutEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(name, properties) {

    class BackEvent : CheckoutEvent("app-safety_kit_back_tap")

    class CreateJourneyEvent : CheckoutEvent("app-safety_kit_dismiss")

    /**
     * The flag goes out under trusted_person through booleanWrapper; for example, a kit that
     * offers a trusted person logs true.
     */
    class SafetyOptionsLoadedEvent(hasTrustedPersonOption: Boolean) : CheckoutEvent(
        "app-safety_kit_options_loaded",
        mapOf(AnalyticsPropertyName("trusted_person") to hasTrustedPersonOption.booleanWrapper()),
    )

    class CancelEvent : CheckoutEvent("app-safety_kit_cancel_tap")

    class DismissEvent : CheckoutEvent("app-safety_kit_share_location_tap")

    class ShowMessageEvent : CheckoutEvent("app-safety_kit_info_tap")

    /**
     * journeyId is read from the state when the event is built, so the logged id is the one
     * current at the tap.
     */
    class OpenEmergencyUrlEvent(state: QuaneVan) : CheckoutEvent(
        "app-safety_kit_emergency_url_tap",
        mapOf(AnalyticsPropertyName("journey_id") to state.journeyId.stringWrapper()),
    )

    class UpdateJourneyEvent : CheckoutEvent("app-safety_kit_contact_emergency_tap")
}
