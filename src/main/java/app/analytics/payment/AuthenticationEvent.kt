/*
 * Defines the analytics events for an authentication challenge flow. Each event has a fixed name
 * and a property map that is built while the object is constructed and passed up to
 * AnalyticsEvent. Events that take an AuthenticationState first turn it into an AuthChallengeType
 * with toAuthMethod, and the rest take the challenge type directly. Every event sends the step as
 * a string under StepTag. The error tap also sends the button, the step error also sends the
 * message, and the timeout also sends a boolean flag.
 */
package app.analytics.payment

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.gardafen.AuthChallengeType
import app.gardafen.UiComponentTag
import app.gardafen.toAuthMethod
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper
import teltenor.AuthenticationState

/**
 * Sealed, so its subclasses must be in this package and module, and callers can match on the
 * nested event types.
 */
sealed class AuthenticationEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    class AuthenticationErrorTap(
        step: AuthChallengeType,
        buttonTapped: ErrorButton,
    ) : AuthenticationEvent(
        name = "app-cc_authentication_error_tap",
        properties = buildProperties(step, buttonTapped),
    ) {

        companion object {
            /**
             * This lives in the companion because it runs as a superclass constructor argument,
             * before any instance exists. For example, a RETRY tap maps ButtonTag to "retry".
             */
            private fun buildProperties(
                step: AuthChallengeType,
                buttonTapped: ErrorButton,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                UiComponentTag.StepTag to step.value.stringWrapper(),
                UiComponentTag.ButtonTag to buttonTapped.value.stringWrapper(),
            )
        }

        /**
         * Each value string is exactly what is sent under ButtonTag. Renaming an entry leaves the
         * data unchanged, but editing a string changes what gets reported.
         */
        enum class ErrorButton(val value: String) {
            BACK("back"),
            USE_ANOTHER_PM("use_another_pm"),
            RETRY("retry"),
        }
    }

    class AuthenticationErrorView(step: AuthChallengeType) : AuthenticationEvent(
        name = "app-cc_authentication_error_view",
        properties = buildProperties(step),
    ) {

        companion object {
            private fun buildProperties(
                step: AuthChallengeType,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                UiComponentTag.StepTag to step.value.stringWrapper(),
            )
        }
    }

    /**
     * The state is converted through toAuthMethod, while errorMessage is sent unchanged, even when
     * it is empty.
     */
    class AuthenticationStepError(
        state: AuthenticationState,
        errorMessage: String,
    ) : AuthenticationEvent(
        name = "app-cc_authentication_step_error",
        properties = buildProperties(state.toAuthMethod(), errorMessage),
    ) {

        companion object {
            private fun buildProperties(
                step: AuthChallengeType,
                errorMessage: String,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                UiComponentTag.StepTag to step.value.stringWrapper(),
                UiComponentTag.ErrorMessageTag to errorMessage.stringWrapper(),
            )
        }
    }

    class AuthenticationStepStart(state: AuthenticationState) : AuthenticationEvent(
        name = "app-cc_authentication_step_start",
        properties = buildProperties(state.toAuthMethod()),
    ) {

        companion object {
            private fun buildProperties(
                step: AuthChallengeType,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                UiComponentTag.StepTag to step.value.stringWrapper(),
            )
        }
    }

    class AuthenticationStepSuccess(state: AuthenticationState) : AuthenticationEvent(
        name = "app-cc_authentication_step_success",
        properties = buildProperties(state.toAuthMethod()),
    ) {

        companion object {
            private fun buildProperties(
                step: AuthChallengeType,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                UiComponentTag.StepTag to step.value.stringWrapper(),
            )
        }
    }

    /**
     * Unlike its siblings, this event builds its map inline. The flag key is a new
     * AnalyticsPropertyName spelled out here rather than a UiComponentTag constant, so its name
     * exists only in this place.
     */
    class AuthenticationTimeout(
        step: AuthChallengeType,
        alreadyEmitterScaResult: Boolean,
    ) : AuthenticationEvent(
        name = "app-cc_authentication_timeout",
        properties = mapOf(
            UiComponentTag.StepTag to step.value.stringWrapper(),
            AnalyticsPropertyName("already_emitter_sca_result") to alreadyEmitterScaResult.booleanWrapper(),
        ),
    )

    /**
     * StepStart, StepSuccess and this event build the same one-entry map and differ only in their
     * event name.
     */
    class AuthenticationView(state: AuthenticationState) : AuthenticationEvent(
        name = "app-cc_authentication_view",
        properties = buildProperties(state.toAuthMethod()),
    ) {

        companion object {
            private fun buildProperties(
                step: AuthChallengeType,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                UiComponentTag.StepTag to step.value.stringWrapper(),
            )
        }
    }
}
