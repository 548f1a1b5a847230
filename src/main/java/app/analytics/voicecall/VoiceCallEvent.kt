/*
 * Defines every voice call analytics event as a subtype of one sealed class, each fixing an event
 * name and a property map that is built once, when the instance is created. The parameterless
 * events are singleton objects that use the default empty map. The call events start from the
 * journey properties produced by the companion builder and then add their own fields with map
 * plus, where a later entry replaces an earlier one under the same key. The permission denial
 * event instead turns an arbitrary name-to-flag map into properties.
 */
package app.analytics.voicecall

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper

/**
 * Being sealed, the set of event types is closed to this file, so a when over VoiceCallEvent can
 * be exhaustive. The properties default to an empty map, which is what every object event sends.
 */
sealed class VoiceCallEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    /**
     * Objects carry no state, so each one is a single shared instance that is emitted with only
     * its name.
     */
    object PermissionGranted : VoiceCallEvent("app-voice_call_permission_granted")
    object PermissionDialogDisplay : VoiceCallEvent("app-voice_call_permission_dialog_display")
    object PermissionDialogNotNow : VoiceCallEvent("app-voice_call_permission_dialog_not_now")
    object PermissionDialogActivateNow : VoiceCallEvent("app-voice_call_permission_dialog_activate_now")

    object PhoneAccountConfigEnabled : VoiceCallEvent("app-voice_call_phone_account_config_enabled")
    object PhoneAccountConfigDisabled : VoiceCallEvent("app-voice_call_phone_account_config_disabled")

    /**
     * Passes no callId to the builder, so the result holds exactly two entries: journey_id and
     * session_id.
     */
    data class SessionCreated(
        val journeyId: String,
        val sessionId: String,
    ) : VoiceCallEvent("app-voice_call_session_created", PropertyBuilder.buildJourneyProperties(journeyId) + mapOf(
        AnalyticsPropertyName("session_id") to AnalyticsValue(sessionId)
    ))

    /**
     * For IncomingInvite("j1", "c1", "x"), the builder yields journey_id=j1 and call_id=c1, and
     * the plus then adds call_id=c1 again and from=x. Because the repeated key carries the same
     * value, the final map has three entries.
     */
    data class IncomingInvite(
        val journeyId: String,
        val callId: String,
        val from: String
    ) : VoiceCallEvent("app-voice_call_incoming_invite", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(
                AnalyticsPropertyName("call_id") to AnalyticsValue(callId),
                AnalyticsPropertyName("from") to AnalyticsValue(from)
            )
    )

    data class IncomingInviteCancel(
        val journeyId: String,
        val callId: String,
        val reason: String
    ) : VoiceCallEvent("app-voice_call_incoming_invite_cancel", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(
                AnalyticsPropertyName("call_id") to AnalyticsValue(callId),
                AnalyticsPropertyName("reason") to AnalyticsValue(reason)
            )
    )

    data class Display(
        val journeyId: String,
        val callId: String,
        val from: String
    ) : VoiceCallEvent("app-voice_call_display", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(
                AnalyticsPropertyName("call_id") to AnalyticsValue(callId),
                AnalyticsPropertyName("from") to AnalyticsValue(from)
            )
    )

    /**
     * Named arguments are used here, but the result matches the positional form of the other
     * events. is_reconnected is a Boolean value, which is why the base class accepts
     * AnalyticsValue<*> instead of a single value type.
     */
    data class ConnServiceUnavail(
        val journeyId: String,
        val callId: String,
        val to: String,
        val isReconnected: Boolean
    ) : VoiceCallEvent(
        name =  "app-voice_call_conn_service_unavail",
        properties = PropertyBuilder.buildJourneyProperties(journeyId, callId) +
                mapOf(
                AnalyticsPropertyName("call_id") to AnalyticsValue(callId),
                AnalyticsPropertyName("to") to AnalyticsValue(to),
                AnalyticsPropertyName("is_reconnected") to AnalyticsValue(isReconnected)
            )
    )

    data class Reconnected(
        val journeyId: String,
        val callId: String
    ) : VoiceCallEvent("app-voice_call_reconnected", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    data class Answered(
        val journeyId: String,
        val callId: String
    ) : VoiceCallEvent("app-voice_call_answered", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    data class RemoteAnswered(
        val journeyId: String,
        val callId: String
    ) : VoiceCallEvent("app-voice_call_remote_answered", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    data class OngoingStarted(
        val journeyId: String,
        val callId: String,
    ) : VoiceCallEvent("app-voice_call_ongoing_started", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    data class Disconnected(
        val journeyId: String,
        val callId: String,
        val reason: String
    ) : VoiceCallEvent("app-voice_call_disconnected", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(
                AnalyticsPropertyName("call_id") to AnalyticsValue(callId),
                AnalyticsPropertyName("reason") to AnalyticsValue(reason)
            )
    )

    /**
     * isRemote is recorded as a Boolean next to the free-text cause string, so one event name
     * covers both local and remote hangups.
     */
    data class Hangup(
        val journeyId: String,
        val callId: String,
        val cause: String,
        val isRemote: Boolean
    ) : VoiceCallEvent("app-voice_call_hangup", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(
                AnalyticsPropertyName("call_id") to AnalyticsValue(callId),
                AnalyticsPropertyName("cause") to AnalyticsValue(cause),
                AnalyticsPropertyName("is_remote") to AnalyticsValue(isRemote)
            )
    )

    data class Mute(
        val journeyId: String,
        val callId: String
    ) : VoiceCallEvent("app-voice_call_mute", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    data class Unmute(
        val journeyId: String,
        val callId: String
    ) : VoiceCallEvent("app-voice_call_unmute", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    data class Hold(
        val journeyId: String,
        val callId: String
    ) : VoiceCallEvent("app-voice_call_hold", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    data class Unhold(
        val journeyId: String,
        val callId: String
    ) : VoiceCallEvent("app-voice_call_unhold", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    data class Rejected(
        val journeyId: String,
        val callId: String
    ) : VoiceCallEvent("app-voice_call_rejected", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(callId))
    )

    /**
     * errorType and errorMessage are passed through as they are, and nothing here limits their
     * length or content.
     */
    data class Error(
        val journeyId: String,
        val callId: String,
        val errorType: String,
        val errorMessage: String
    ) : VoiceCallEvent("app-voice_call_error", PropertyBuilder.buildJourneyProperties(journeyId, callId) +
            mapOf(
                AnalyticsPropertyName("call_id") to AnalyticsValue(callId),
                AnalyticsPropertyName("error_type") to AnalyticsValue(errorType),
                AnalyticsPropertyName("error_message") to AnalyticsValue(errorMessage)
            )
    )

    /**
     * Unlike the other events, its property names come from the keys of the map and are not fixed.
     * An empty map produces an event with no properties at all.
     */
    data class HomeEvdaVelPermissionDenied(
        val permissions: Map<String, Boolean>
    ): VoiceCallEvent("app-voice_call_permission_denied", PropertyBuilder.buildPermissionProperties(permissions))

    /**
     * Nested event classes may call the companion's private functions, which keeps both builders
     * hidden outside VoiceCallEvent while still letting the constructor arguments use them.
     */
    companion object PropertyBuilder {
        // A null callId, which is the default, adds no call_id entry, so SessionCreated gets only
        // journey_id from this function. A non-null callId adds call_id next to journey_id.
        private fun buildJourneyProperties(journeyId: String, callId: String? = null): Map<AnalyticsPropertyName, AnalyticsValue<String>> {
            // The explicit type arguments fix the map's value type as AnalyticsValue<String>,
            // which makes it match the declared return type.
            return mapOf<AnalyticsPropertyName, AnalyticsValue<String>>(
                AnalyticsPropertyName("journey_id") to AnalyticsValue(journeyId)
            ) + (callId?.let { mapOf(AnalyticsPropertyName("call_id") to AnalyticsValue(it)) } ?: mapOf())
        }

        private fun buildPermissionProperties(permissions: Map<String, Boolean>): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            // Each permission key becomes a property name, and its flag is wrapped by
            // booleanWrapper. For {"mic": false} the result is a single property named mic.
            return permissions.mapKeys { AnalyticsPropertyName(it.key) }.mapValues { it.value.booleanWrapper() }
        }
    }
}
