/*
 * Builds the analytics events for one authentication step of a journey. Each event is a subclass
 * of one sealed base that passes a fixed event name and a property map to AnalyticsEvent. Each
 * subclass builds that map with a private function in its own named companion, called inside the
 * superclass constructor call, where instance members cannot be reached. Every map holds
 * journey_id and the StepTag value. The step-error event also adds ErrorMessageTag, and the
 * error-tap event adds ButtonTag. The first four events get the step from an AuthenticationState
 * through toAuthMethod, and the last three take an AuthChallengeType directly.
 */
package app.journey9

import app.gardafen.AuthChallengeType
import app.gardafen.toAuthMethod
import app.gardafen.UiComponentTag.ButtonTag
import app.gardafen.UiComponentTag.ErrorMessageTag
import app.gardafen.UiComponentTag.StepTag
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper
import teltenor.AuthenticationState

sealed class JourneyAuthenticationEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {

    /**
     * Shared key for the journey id in every event below; its analytics name is "journey_id".
     */
    sealed class JourneyIdProperty(name: String) : AnalyticsPropertyName(name) {
        object JourneyIdKey : JourneyIdProperty("journey_id")
    }

    /**
     * Example: AuthenticationViewEvent("j1", state) is named "app-journey_authentication_view" and
     * carries journey_id "j1" plus StepTag set to the value of state.toAuthMethod().
     */
    class AuthenticationViewEvent(journeyId: String, state: AuthenticationState) : JourneyAuthenticationEvent(
        name = "app-journey_authentication_view",
        properties = ViewEventFactory.toProperties(journeyId, state.toAuthMethod())
    ) {

        companion object ViewEventFactory {
            private fun toProperties(journeyId: String, step: AuthChallengeType): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                JourneyIdProperty.JourneyIdKey to journeyId.stringWrapper(),
                StepTag to step.value.stringWrapper(),
            )
        }
    }

    /**
     * Carries the same two properties as the view event, so view, step start and step success
     * differ only by event name.
     */
    class AuthenticationStepStartEvent(journeyId: String, state: AuthenticationState) : JourneyAuthenticationEvent(
        name = "app-journey_authentication_step_start",
        properties = StepStartFactory.toProperties(journeyId, state.toAuthMethod())
    ) {

        companion object StepStartFactory {
            private fun toProperties(journeyId: String, step: AuthChallengeType): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                JourneyIdProperty.JourneyIdKey to journeyId.stringWrapper(),
                StepTag to step.value.stringWrapper(),
            )
        }
    }

    class AuthenticationStepSuccessEvent(journeyId: String, state: AuthenticationState) : JourneyAuthenticationEvent(
        name = "app-journey_authentication_step_success",
        properties = StepSuccessFactory.toProperties(journeyId, state.toAuthMethod())
    ) {

        companion object StepSuccessFactory {
            private fun toProperties(journeyId: String, step: AuthChallengeType): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                JourneyIdProperty.JourneyIdKey to journeyId.stringWrapper(),
                StepTag to step.value.stringWrapper(),
            )
        }
    }

    /**
     * Adds the errorMessage text as given under ErrorMessageTag. For example, errorMessage "Wrong
     * code" gives three properties: journey_id, the step value and "Wrong code".
     */
    class AuthenticationStepErrorEvent(journeyId: String, state: AuthenticationState, errorMessage: String) : JourneyAuthenticationEvent(
        name = "app-journey_authentication_step_error",
        properties = StepErrorFactory.toProperties(journeyId, state.toAuthMethod(), errorMessage)
    ) {

        companion object StepErrorFactory {
            private fun toProperties(journeyId: String, step: AuthChallengeType, errorMessage: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                JourneyIdProperty.JourneyIdKey to journeyId.stringWrapper(),
                StepTag to step.value.stringWrapper(),
                ErrorMessageTag to errorMessage.stringWrapper(),
            )
        }
    }

    /**
     * journeyId may be null here; orEmpty turns a null into an empty string, so journey_id is
     * always present in the map.
     */
    class AuthenticationErrorViewEvent(journeyId: String?, step: AuthChallengeType) : JourneyAuthenticationEvent(
        name = "app-journey_authentication_error_view",
        properties = ErrorViewFactory.toProperties(journeyId.orEmpty(), step)
    ) {

        companion object ErrorViewFactory {
            private fun toProperties(journeyId: String, step: AuthChallengeType): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                JourneyIdProperty.JourneyIdKey to journeyId.stringWrapper(),
                StepTag to step.value.stringWrapper(),
            )
        }
    }

    /**
     * Handles journeyId like the error view event: a null is sent as an empty string rather than
     * dropped.
     */
    class AuthenticationTimeoutEvent(journeyId: String?, step: AuthChallengeType) : JourneyAuthenticationEvent(
        name = "app-journey_authentication_timeout",
        properties = TimeoutFactory.toProperties(journeyId.orEmpty(), step)
    ) {

        companion object TimeoutFactory {
            private fun toProperties(journeyId: String, step: AuthChallengeType): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                JourneyIdProperty.JourneyIdKey to journeyId.stringWrapper(),
                StepTag to step.value.stringWrapper(),
            )
        }
    }

    /**
     * Unlike the error view and timeout events, journeyId must be non-null here.
     */
    class AuthenticationErrorTapEvent(journeyId: String, step: AuthChallengeType, buttonTapped: ButtonTapped) : JourneyAuthenticationEvent(
        name = "app-journey_authentication_error_tap",
        properties = ErrorTapFactory.toProperties(journeyId, step, buttonTapped)
    ) {

        /**
         * The tapped button is reported by its value string, so ORDER_ANOTHER_JOURNEY is sent as
         * "order_another_journey" under ButtonTag.
         */
        enum class ButtonTapped(val value: String) {
            ORDER_ANOTHER_JOURNEY("order_another_journey")
        }

        companion object ErrorTapFactory {
            private fun toProperties(journeyId: String, step: AuthChallengeType, buttonTapped: ButtonTapped): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                JourneyIdProperty.JourneyIdKey to journeyId.stringWrapper(),
                StepTag to step.value.stringWrapper(),
                ButtonTag to buttonTapped.value.stringWrapper(),
            )
        }
    }
}
