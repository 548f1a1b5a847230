/*
 * Builds analytics events for each stage of an SCA authentication step: start, cancel, success,
 * error and timeout. Every subclass passes a fixed event name plus the shared properties from
 * buildStepParams, which classify the ScaState into a challenge type. The error event also adds an
 * error_message property.
 */
package app.analytics.auth

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.gardafen.AuthChallengeType
import app.sca.ScaState
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

sealed class AuthenticationStepEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    class AuthenticationStepStart(state: ScaState, source: String) : AuthenticationStepEvent(
        "app-cc_authentication_step_start", buildStepParams(state, source)
    )

    class AuthenticationStepCancel(state: ScaState, source: String) : AuthenticationStepEvent(
        "app-cc_authentication_step_cancel", buildStepParams(state, source)
    )

    class AuthenticationStepSuccess(state: ScaState, source: String) : AuthenticationStepEvent(
        "app-cc_authentication_step_success", buildStepParams(state, source)
    )

    /**
     * A null errorMessage is sent as an empty string, so the error_message key is always present.
     */
    class AuthenticationStepError(state: ScaState, errorMessage: String?, source: String) :
        AuthenticationStepEvent(
            "app-cc_authentication_step_error",
            buildStepParams(state, source) +
                mapOf(
                    AnalyticsPropertyName("error_message") to stringWrapper(errorMessage ?: "")
                )
        )

    /**
     * Its event name lacks the _step_ infix that the other four events use.
     */
    class AuthenticationStepTimeout(state: ScaState, source: String) : AuthenticationStepEvent(
        "app-cc_authentication_timeout", buildStepParams(state, source)
    )

    companion object {

        /**
         * Produces step, new_flow and source, with new_flow hard-coded to true for every event.
         */
        private fun buildStepParams(
            state: ScaState,
            source: String
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
                AnalyticsPropertyName("step") to stringWrapper(
                    this.toStepType(
                        state
                    ).value
                ),
                AnalyticsPropertyName("new_flow") to booleanWrapper(true),
                AnalyticsPropertyName("source") to stringWrapper(source)
            )
        }

        /**
         * Only two ScaResult subtypes map to a known type: IdentifyShopper gives FINGERPRINT and
         * ChallengeShopper gives CHALLENGE. Any other ScaState gives UNKNOWN.
         */
        private fun toStepType(state: ScaState): AuthChallengeType {
            return if (state is ScaState.ScaResult.IdentifyShopper) AuthChallengeType.FINGERPRINT
            else if (state is ScaState.ScaResult.ChallengeShopper) AuthChallengeType.CHALLENGE
            else AuthChallengeType.UNKNOWN
        }
    }
}
