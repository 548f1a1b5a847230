/*
 * Bridges raw push-notification JSON and device registration into the client's store. Incoming
 * payloads have "event_type" rewritten to "type" and go through one shared decoder, becoming
 * either a member-invited event wrapped as a PushInvite or a conversation event. Call invites are
 * then dispatched to the store, optionally only when they target the signed-in user. Registering
 * and removing a device token each dispatch a request action whose completion callback is turned
 * into the caller's error-or-result callback.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSConversationEvent
import com.solvidor.clientcore.core.actions.DeleteDeviceRequest
import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.actions.UpdateDeviceRequestAndroid
import com.solvidor.clientcore.core.actions.UpdateDeviceRequestIOS
import com.solvidor.clientcore.core.api.errors.NoPushTokenFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

public class PushAPIImpl(
    public val store: Store,
    public val sessionAPI: SessionAPI
) : PushAPI {

    /**
     * Shared by both parsers: unknown fields are skipped, lenient parsing accepts relaxed JSON
     * such as unquoted strings, and the "type" field picks the polymorphic subclass to build.
     */
    private val decoder = Json { 
        ignoreUnknownKeys = true
        isLenient = true
        classDiscriminator = "type"
    }

    /**
     * Returns null both when decoding throws and when the decoded event has no conversation_id, so
     * callers get a single null for malformed or unrelated payloads.
     */
    private fun extractConversationEventFromPushData(data: String): ConversationEvent? {
        val conversationEvent = try {
            decoder.decodeFromString<CSConversationEvent>(modelEvent(data))
        } catch (exception: Exception) {
            null
        }

        return conversationEvent?.let {
            val cId = it.conversation_id
            if (cId != null) {
                it.toConversationEvent(cId)
            } else {
                null
            }
        }
    }

    // Push payloads name the discriminator "event_type"; the decoder expects "type"
    private fun modelEvent(event: String): String {
        // Plain text replacement: every occurrence is rewritten, in values as well as keys, so a
        // key such as "sub_event_type" becomes "sub_type".
        return event.replace("event_type", "type")
    }

    override fun parsePushCallInvite(data: String): PushInvite? {
        val event = try {
            decoder.decodeFromString<PushMemberInvitedEvent>(modelEvent(data))
        } catch(e: Exception) {
            return null
        }
        // Only decoding failures are swallowed; PushInvite's constructor throws when the channel
        // has no id, and that error reaches the caller instead of becoming null.
        return PushInvite(event)
    }

    override fun parsePushConversationEvent(data: String): ConversationEvent? {
        return extractConversationEventFromPushData(data)
    }

    override fun processPushCallInvite(invite: PushInvite) {
        // Passes no session check, so the invite is dispatched whichever user is signed in.
        processPushCallInvite(invite, null)
    }

    override fun registerDevicePushToken(deviceId: String, deviceType: String, pushToken: String?, bundleId: String?, isSandbox: Boolean?, voipToken: String?, callback: UnitTwoParamCallback<Exception?, String?>) {
        // The first branch rejects payloads with no token at all and Android payloads without a
        // push token; for example iOS with only a VoIP token passes and is dispatched with a null
        // push token.
        when {
            (pushToken == null && voipToken == null) || (deviceType == "android" && pushToken == null) -> invokeCallbackWithError(NoPushTokenFound(), callback)
            deviceType == "ios" -> {
                // The store reports completion through the meta callback: an Exception value
                // becomes an error, anything else counts as success and yields deviceId.
                store.dispatch(Action(
                    body = UpdateDeviceRequestIOS(deviceId, pushToken, bundleId, isSandbox, voipToken),
                    meta = ActionMeta(callback = {
                        if (it is Exception) {
                            invokeCallbackWithError(
                                it,
                                callback
                            )
                        } else {
                            callback.invoke(null, deviceId)
                        }
                    })
                ))
            }
            deviceType == "android" -> {
                if (pushToken == null) {
                    invokeCallbackWithError(NoPushTokenFound(), callback)
                } else {
                    store.dispatch(Action(
                        body = UpdateDeviceRequestAndroid(deviceId, pushToken = pushToken),
                        meta = ActionMeta(callback = {
                            if (it is Exception) {
                                invokeCallbackWithError(
                                    it,
                                    callback
                                )
                            } else {
                                callback.invoke(null, deviceId)
                            }
                        })
                    ))
                }
            }
        }
    }

    override fun unregisterDevicePushToken(deviceId: String, callback: UnitOneParamCallback<Exception?>) {
        // Success reports null; an Exception from the request is passed on through
        // invokeCallbackWithError.
        store.dispatch(Action(
            body = DeleteDeviceRequest(deviceId),
            meta = ActionMeta(callback = {
                if (it is Exception) {
                    invokeCallbackWithError(
                        it,
                        callback
                    )
                } else {
                    callback.invoke(null)
                }
            })
        ))
    }

    override fun processPushCallInvite(invite: PushInvite, sessionCheck: UnitOneParamCallback<Boolean>?) {
        // Null when no user is signed in, so the comparison below is then made against null.
        val userId = store.getState(SessionReducer::class).sessionStatus.value.user?.id
        // With a check, the invite is dispatched only for the current user and the check is always
        // told the outcome; for example session user "u1" and invite user "u2" dispatch nothing
        // and call it with false.
        sessionCheck?.let {
            val sameUser = invite.event.body.user.id == userId
            if (sameUser) {
                store.dispatch(Action(invite.event))
            }
            it.invoke(sameUser)
            return
        }
        store.dispatch(Action(invite.event))
    }
}
