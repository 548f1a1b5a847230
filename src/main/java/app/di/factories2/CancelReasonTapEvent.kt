/*
 * Defines the analytics event recorded when the rider taps an option in the cancel-reason dialog.
 * Both subclasses send the same event name and pass their fields up to the sealed parent, which
 * turns them into a six-entry property map through buildParams. The subclasses differ only in
 * call_to_action and in whether they pass an identifier.
 */
package app.di.factories2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

sealed class CancelReasonTapEvent(
    journeyId: String,
    callToAction: String,
    id: String? = null,
    startType: String,
    serviceType: String,
    isReserve: Boolean
) : AnalyticsEvent(
    name = "app-journey_cancel_reason_tap",
    properties = buildParams(journeyId, callToAction, id, startType, serviceType, isReserve)
) {

    sealed class ParamKey(property: String) : AnalyticsPropertyName(property) {
        object JourneyIdKey : ParamKey("journey_id")
        object CallToActionKey : ParamKey("call_to_action")
        object IdentifierKey : ParamKey("identifier")
        object StartTypeKey : ParamKey("start_type")
        object ServiceTypeKey : ParamKey("service_type")
        /**
         * Filled from isReserve, which the presenter sets from isElraLix.
         */
        object IsPreJourneyKey : ParamKey("is_pre_journey")
    }

    companion object {
        /**
         * Lives in the companion because the parent constructor call runs before the instance
         * exists and cannot use instance members. Example: ReasonTapEvent("j1", "r1", startType,
         * serviceType, true) yields journey_id "j1", call_to_action "reason", identifier "r1" and
         * is_pre_journey true.
         */
        fun buildParams(
            journeyId: String,
            callToAction: String,
            id: String?,
            startType: String,
            serviceType: String,
            isReserve: Boolean
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
                ParamKey.JourneyIdKey to stringWrapper(journeyId),
                ParamKey.CallToActionKey to stringWrapper(callToAction),
                ParamKey.IdentifierKey to stringWrapper(id.orEmpty()),
                ParamKey.StartTypeKey to stringWrapper(startType),
                ParamKey.ServiceTypeKey to stringWrapper(serviceType),
                ParamKey.IsPreJourneyKey to booleanWrapper(isReserve)
            )
        }
    }

    class ReasonTapEvent(
        journeyId: String,
        reasonId: String,
        startType: String,
        serviceType: String,
        isReserve: Boolean
    ) : CancelReasonTapEvent(
        journeyId,
        callToAction = "reason",
        id = reasonId,
        startType, serviceType, isReserve
    )

    /**
     * Passes no id, so the identifier entry is still sent, filled by orEmpty.
     */
    class NoAnswerTapEvent(
        journeyId: String,
        startType: String,
        serviceType: String,
        isReserve: Boolean
    ) : CancelReasonTapEvent(
        journeyId,
        callToAction = "no_answer",
        startType = startType,
        serviceType = serviceType,
        isReserve = isReserve
    )
}
