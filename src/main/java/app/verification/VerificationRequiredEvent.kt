/*
 * Defines the three analytics events that JourneyVerificationHandler tracks, each an
 * AnalyticsEvent with a fixed name.
 */
package app.verification

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper as wrap

abstract class VerificationRequiredEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    private companion object {
        /**
         * Wraps the journey id, type and source as analytics values under the keys journey_id,
         * type and source, so every event carries the same three keys.
         */
        fun createProperties(
            journeyId: String,
            type: String,
            source: String
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mapOf(
                AnalyticsPropertyName("journey_id") to journeyId.wrap(),
                AnalyticsPropertyName("type") to type.wrap(),
                AnalyticsPropertyName("source") to source.wrap()
            )
    }

    class UserVerifiedEvent(
        journeyId: String,
        type: String,
        source: String
    ) : VerificationRequiredEvent(
        name = "app-id_verification_required_user_verified",
        properties = createProperties(journeyId, type, source)
    )

    class UserNotVerifiedEvent(
        journeyId: String,
        type: String,
        source: String
    ) : VerificationRequiredEvent(
        name = "app-id_verification_required_user_not_verified",
        properties = createProperties(journeyId, type, source)
    )

    /**
     * Tracked once for each distinct error the stream emits, before a screen opens, while
     * routeNordaVan tracks the other two events.
     */
    class PrecheckErrorEvent(
        journeyId: String,
        type: String,
        source: String
    ) : VerificationRequiredEvent(
        name = "app-id_verification_required_precheck_error",
        properties = createProperties(journeyId, type, source)
    )
}
