/*
 * Picks the concrete SocketEvent serializer for an incoming socket JSON message by reading its
 * "type" field. Known types map one-to-one to event classes, and a few alias strings share a
 * class. Types starting with the custom prefix decode as CustomEvent, and anything else throws
 * IgnoredSerializerException. The chosen serializer then decodes the whole element.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.ws.IgnoredSerializerException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Chooses the subclass from the parsed JSON content rather than from a class discriminator, so the
 * selection below runs before any subclass decoding starts.
 */
internal object SocketEventSerializer : JsonContentPolymorphicSerializer<SocketEvent>(SocketEvent::class) {

    /**
     * Returns a serializer without decoding anything itself; when nothing matches, the unmatched
     * type string is passed into the thrown exception.
     */
    override fun selectDeserializer(
        element: JsonElement
    ): DeserializationStrategy<out SocketEvent> {
        // jsonObject and jsonPrimitive throw if the element is not an object or if "type" is not a
        // primitive. A missing "type" becomes an empty string rather than null, so the when below
        // always receives a string.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content.orEmpty()

        // Exact matches are tried first; for example, "rtc:hangup" selects RTCHangupEvent. Several
        // strings share one event, such as the two session-invalid forms and the invalid-token and
        // invalid-user errors. The custom prefix is tested only after every exact match fails, so
        // an exact type that begins with that prefix still gets its own serializer.
        return when (type) {
            "session:success" ->
                SessionSuccessEvent.serializer()

            "member:media" ->
                MemberMediaEvent.serializer()

            // The conversation event strings come from CSConversationEventType.jsonType rather
            // than being written inline.
            CSConversationEventType.MEMBER_INVITED.jsonType ->
                MemberInvitedEvent.serializer()

            CSConversationEventType.MEMBER_JOINED.jsonType ->
                MemberJoinedEvent.serializer()

            CSConversationEventType.MEMBER_LEFT.jsonType ->
                MemberLeftEvent.serializer()

            CSConversationEventType.MESSAGE.jsonType ->
                MessageEvent.serializer()

            CSConversationEventType.EPHEMERAL.jsonType ->
                EphemeralEvent.serializer()

            CSConversationEventType.EVENT_DELETE.jsonType ->
                DeleteEvent.serializer()

            CSConversationEventType.MESSAGE_DELIVERED.jsonType ->
                MessageDeliveredSocketEvent.serializer()

            CSConversationEventType.MESSAGE_REJECTED.jsonType ->
                MessageRejectedSocketEvent.serializer()

            CSConversationEventType.MESSAGE_SUBMITTED.jsonType ->
                MessageSubmittedSocketEvent.serializer()

            CSConversationEventType.MESSAGE_UNDELIVERABLE.jsonType ->
                MessageUndeliverableSocketEvent.serializer()

            CSConversationEventType.MESSAGE_SEEN.jsonType ->
                MessageSeenSocketEvent.serializer()

            "rtc:answer" ->
                RTCAnswerEvent.serializer()

            "rtc:hangup" ->
                RTCHangupEvent.serializer()

            "rtc:transfer" ->
                RTCTransferEvent.serializer()

            "audio:say" ->
                AudioSayEvent.serializer()

            "audio:say:done" ->
                AudioSayDoneEvent.serializer()

            "audio:mute:on" ->
                AudioMuteOnEvent.serializer()

            "audio:mute:off" ->
                AudioMuteOffEvent.serializer()

            "audio:earmuff:on" ->
                AudioEarmuffOnEvent.serializer()

            "audio:earmuff:off" ->
                AudioEarmuffOffEvent.serializer()

            "audio:dtmf" ->
                AudioDTMFEvent.serializer()

            "leg:status:update" ->
                LegStatusUpdateEvent.serializer()

            "session:update-token:success" ->
                SessionUpdateTokenSuccessEvent.serializer()

            "session:logged-out" ->
                SessionLogoutSuccessEvent.serializer()

            "session:terminated" ->
                SessionTerminatedEvent.serializer()

            "session:invalid" ->
                SessionInvalidEvent.serializer()

            "session:error:invalid" ->
                SessionInvalidEvent.serializer()

            "system:error:expired-token" ->
                SessionExpiredTokenEvent.serializer()

            "system:error:invalid-token",
            "user:error:invalid-user" ->
                SessionInvalidTokenEvent.serializer()

            "session:error:max-open-sessions" ->
                SessionMaxOpenEvent.serializer()

            "system:error:permission" ->
                AuthorizationErrorEvent.serializer()

            else -> when {
                // Any type carrying the custom event prefix is a custom event
                type.startsWith(CSConversationEventType.CUSTOM.jsonType) ->
                    CustomEvent.serializer()

                else -> throw IgnoredSerializerException(type)
            }
        }
    }
}
