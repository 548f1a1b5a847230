/*
 * Presents one object for all client API areas and forwards every call to the component that owns
 * it. Voice calls go to voiceAPI, and chat calls, including conversation creation and listing, go
 * to chatAPI. Single conversation and user lookups go to conversationAPI, and session, push and
 * event calls go to their own components. The class keeps no state beyond these references; even
 * chatListener lives inside chatAPI. The two dispatch overloads skip the components and go
 * straight to the shared store, and Builder assembles the components and their logging wrappers.
 */
package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ChatClientListener
import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.EventAPI
import com.solvidor.clientcore.core.api.EventListener
import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.PushInvite
import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.SessionListener
import com.solvidor.clientcore.core.api.VoiceAPI
import com.solvidor.clientcore.core.api.TelnoTixListener
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.ConversationsPage
import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.EventsPage
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import com.solvidor.clientcore.core.api.models.Member
import com.solvidor.clientcore.core.api.models.MembersPage
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters
import com.solvidor.clientcore.core.api.models.User
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

/**
 * Implements VoiceAPI although CoreClient does not, so every instance, including the one plain
 * build() returns, carries the voice methods; a CoreClient-typed reference just cannot see them.
 */
internal class CoreClientImpl(
    private val store: Store,
    private val eventAPI: EventAPI,
    private val sessionAPI: SessionAPI,
    private val voiceAPI: VoiceAPI,
    private val pushAPI: PushAPI,
    private val conversationAPI: ConversationAPI,
    private val chatAPI: ChatAPI
) : CoreClient, CoreClientWithMedia, VoiceAPI, ChatAPI, SessionAPI, EventAPI, PushAPI, ConversationAPI {

    /**
     * Hands the action to the store directly, bypassing the API components and their logging
     * wrappers.
     */
    override fun dispatch(action: Action<*>) {
        store.dispatch(action)
    }

    override fun dispatch(actionable: Actionable) {
        // Wraps the Actionable in a new Action so both overloads end in the same store.dispatch
        // call.
        store.dispatch(Action(actionable))
    }

    /**
     * Voice calls go to voiceAPI, which Builder sets to a VoiceAPILogger around VoiceAPIImpl; the
     * callback is passed on, not wrapped.
     */
    override fun answerCall(callId: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.answerCall(callId, callback)
    }

    override fun createConversation(
        parameters: CreateConversationParameters?,
        callback: (error: Exception?, convId: String?) -> Unit,
    ) {
        // Creation is routed to chatAPI, not conversationAPI, even though getConversation below
        // uses conversationAPI; the new id arrives as convId in the callback.
        chatAPI.createConversation(parameters, callback)
    }

    override fun createSession(token: String, sessionId: String?, callback: (error: Exception?, sessionId: String?) -> Unit) {
        // A null sessionId is forwarded as null, and the callback receives whatever session id
        // sessionAPI reports.
        sessionAPI.createSession(token, sessionId, callback)
    }

    override fun deleteConversation(cid: String, callback: (error: Exception?) -> Unit) {
        chatAPI.deleteConversation(cid, callback)
    }

    override fun deleteEvent(id: Int, cid: String, callback: (error: Exception?) -> Unit) {
        // Argument order is id then cid; the Int event id and String conversation id cannot be
        // swapped silently because their types differ.
        chatAPI.deleteEvent(id, cid, callback)
    }

    override fun deleteSession(callback: (error: Exception?) -> Unit) {
        // Ends the session through sessionAPI, which Builder wraps in SessionAPILogger.
        sessionAPI.deleteSession(callback)
    }

    override fun disableEarmuff(callId: String, callback: (error: Exception?) -> Unit) {
        // The earmuff and noise-suppression toggles below each take only a callId and differ just
        // in which voiceAPI method they reach.
        voiceAPI.disableEarmuff(callId, callback)
    }

    override fun disableNoiseSuppression(callId: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.disableNoiseSuppression(callId, callback)
    }

    override fun enableEarmuff(callId: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.enableEarmuff(callId, callback)
    }

    override fun enableNoiseSuppression(callId: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.enableNoiseSuppression(callId, callback)
    }

    override fun getCallLegs(
            callId: String,
            parameters: GetCallLegsParameters?,
            callback: (error: Exception?, legsPage: LegsPage?) -> Unit,
    ) {
        // A null parameters object is passed through unchanged, leaving any default paging to
        // voiceAPI.
        voiceAPI.getCallLegs(callId, parameters, callback)
    }

    /**
     * Has no backing field: reading returns whatever chatAPI currently holds, and assigning null
     * clears the listener inside chatAPI.
     */
    override var chatListener: ChatClientListener?
        get() = chatAPI.chatListener
        set(listener) {
            chatAPI.chatListener = listener
        }

    override fun getConversation(
        conversationIdOrName: String,
        callback: (error: Exception?, conversation: Conversation?) -> Unit,
    ) {
        // The single string is passed through untouched; telling an id from a name is left to
        // conversationAPI.
        conversationAPI.getConversation(conversationIdOrName, callback)
    }

    override fun getConversationEvents(
            cid: String,
            parameters: GetConversationEventsParameters?,
            filterGroup: String,
            filterGroupVersion: Int,
            callback: (error: Exception?, events: EventsPage?) -> Unit,
    ) {
        // filterGroup and filterGroupVersion are required here and forwarded in the same
        // positions, after parameters.
        chatAPI.getConversationEvents(cid, parameters, filterGroup, filterGroupVersion, callback)
    }

    override fun getConversationMember(cid: String, mid: String, callback: (error: Exception?, member: Member?) -> Unit) {
        // cid and mid are both Strings, so their order must match chatAPI's signature or the call
        // would compile with them swapped.
        chatAPI.getConversationMember(cid, mid, callback)
    }

    override fun getConversationMembers(
            cid: String,
            parameters: GetConversationMembersParameters?,
            callback: (error: Exception?, members: MembersPage?) -> Unit,
    ) {
        chatAPI.getConversationMembers(cid, parameters, callback)
    }

    override fun getConversations(
            parameters: GetConversationsParameters?,
            callback: (error: Exception?, conversations: ConversationsPage?) -> Unit,
    ) {
        // Lists conversations through chatAPI, while single-conversation lookup goes to
        // conversationAPI.
        chatAPI.getConversations(parameters, callback)
    }

    override fun getLeg(legId: String, callback: (error: Exception?, leg: Leg?) -> Unit) {
        // Keyed by legId rather than callId, unlike the other voice calls.
        voiceAPI.getLeg(legId, callback)
    }

    override fun getUser(userIdOrName: String, callback: (error: Exception?, user: User?) -> Unit) {
        // User lookup, like getConversation, is served by conversationAPI.
        conversationAPI.getUser(userIdOrName, callback)
    }

    override fun hangupCall(
        callId: String,
        reasonText: String?,
        reasonCode: String?,
        callback: (error: Exception?) -> Unit,
    ) {
        // Each hangupCall overload maps to the voiceAPI overload of the same shape, so the
        // handling of missing reasons stays inside voiceAPI.
        voiceAPI.hangupCall(callId, reasonText, reasonCode, callback)
    }

    override fun hangupCall(callId: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.hangupCall(callId, callback)
    }

    override fun inviteToConversation(
            cid: String,
            username: String,
            callback: (error: Exception?, memberId: String?) -> Unit,
    ) {
        // The member id for the invited user reaches the caller only through the callback.
        chatAPI.inviteToConversation(cid, username, callback)
    }

    override fun joinConversation(cid: String, callback: (error: Exception?, memberId: String?) -> Unit) {
        chatAPI.joinConversation(cid, callback)
    }

    override fun leaveConversation(cid: String, callback: (error: Exception?) -> Unit) {
        chatAPI.leaveConversation(cid, callback)
    }

    override fun mute(callId: String, callback: (error: Exception?) -> Unit) {
        // mute and unmute forward the same callId to opposite voiceAPI calls.
        voiceAPI.mute(callId, callback)
    }

    override fun onEvent(listener: EventListener) {
        // eventAPI is the unwrapped EventAPIImpl that Builder also hands to VoiceAPIImpl and
        // ChatAPIImpl, so listeners register on that shared instance with no logger in between.
        eventAPI.onEvent(listener)
    }

    override fun parsePushCallInvite(data: String): PushInvite? {
        // A null from pushAPI is returned to the caller unchanged, as is the result of the
        // conversation-event parser below.
        return pushAPI.parsePushCallInvite(data)
    }

    override fun parsePushConversationEvent(data: String): ConversationEvent? {
        return pushAPI.parsePushConversationEvent(data)
    }

    override fun processPushCallInvite(invite: PushInvite) {
        // Forwards to the one-argument overload instead of passing a null sessionCheck to the
        // other, so pushAPI decides what the short form means.
        return pushAPI.processPushCallInvite(invite)
    }

    override fun processPushCallInvite(invite: PushInvite, sessionCheck: ((Boolean) -> Unit)?) {
        // pushAPI is a PushAPILogger around PushAPIImpl, which Builder gives the unwrapped
        // SessionAPIImpl.
        pushAPI.processPushCallInvite(invite, sessionCheck)
    }

    override fun reconnectCall(callId: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.reconnectCall(callId, callback)
    }

    override fun refreshSession(token: String, callback: (error: Exception?) -> Unit) {
        // Reports only an error through the callback, unlike createSession, which also returns a
        // session id.
        sessionAPI.refreshSession(token, callback)
    }

    override fun registerDevicePushToken(
        deviceId: String,
        deviceType: String,
        pushToken: String?,
        bundleId: String?,
        isSandbox: Boolean?,
        voipToken: String?,
        callback: (error: Exception?, deviceId: String?) -> Unit,
    ) {
        // Forwarded by position; several parameters are neighbouring String? values, so reordering
        // them here would still compile but send values to the wrong fields.
        pushAPI.registerDevicePushToken(deviceId, deviceType, pushToken, bundleId, isSandbox, voipToken, callback)
    }

    override fun rejectCall(callId: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.rejectCall(callId, callback)
    }

    override fun say(
            callId: String,
            text: String,
            level: Int,
            loop: Int,
            queue: Boolean,
            voiceName: String,
            ssml: Boolean,
            callback: (error: Exception?) -> Unit,
    ) {
        // Same positional rule: text and voiceName are both Strings and level and loop both Ints,
        // so swapped arguments would compile silently.
        voiceAPI.say(callId, text, level, loop, queue, voiceName, ssml, callback)
    }

    override fun sendCustomEvent(
            cid: String,
            eventType: String,
            customData: String,
            callback: (error: Exception?, eventId: String?) -> Unit,
    ) {
        // eventType and customData are both Strings and must stay in this order.
        chatAPI.sendCustomEvent(cid, eventType, customData, callback)
    }

    override fun sendDTMF(callId: String, digits: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.sendDTMF(callId, digits, callback)
    }

    override fun sendEphemeralEvent(
            cid: String,
            customData: String,
            callback: (error: Exception?, eventId: String?) -> Unit,
    ) {
        // Unlike sendCustomEvent, no event type is given; only the payload goes to chatAPI.
        chatAPI.sendEphemeralEvent(cid, customData, callback)
    }

    override fun sendMessageEvent(
        cid: String,
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>?,
        callback: (error: Exception?, eventId: String?) -> Unit,
    ) {
        // All nine content arguments are nullable, seven of them String?, and they are forwarded
        // by position, so the order must match chatAPI's signature exactly.
        chatAPI.sendMessageEvent(cid, text, imageUrl, videoUrl, audioUrl, fileUrl, vCardUrl, customBody, location, template, callback)
    }

    override fun sendMessageSeenEvent(
            id: Int,
            cid: String,
            callback: (error: Exception?, eventId: String?) -> Unit,
    ) {
        // Argument order is id then cid, matching deleteEvent.
        chatAPI.sendMessageSeenEvent(id, cid, callback)
    }

    override fun serverCall(context: Map<String, *>?, callback: (error: Exception?, callId: String?) -> Unit) {
        // A null context goes to the context overload as null, while the one-argument overload
        // below reaches voiceAPI's own no-context variant.
        voiceAPI.serverCall(context, callback)
    }

    override fun serverCall(callback: (error: Exception?, callId: String?) -> Unit) {
        voiceAPI.serverCall(callback)
    }

    override fun setSessionListener(listener: SessionListener) {
        // Requires a non-null listener, while setVoiceListener below accepts null and forwards it.
        sessionAPI.setSessionListener(listener)
    }

    override fun setVoiceListener(listener: TelnoTixListener?) {
        voiceAPI.setVoiceListener(listener)
    }

    override fun unmute(callId: String, callback: (error: Exception?) -> Unit) {
        voiceAPI.unmute(callId, callback)
    }

    override fun unregisterDevicePushToken(deviceId: String, callback: (error: Exception?) -> Unit) {
        // Takes the device id that registerDevicePushToken reported through its callback.
        pushAPI.unregisterDevicePushToken(deviceId, callback)
    }

    override fun updateConversation(
        conversationId: String,
        parameters: UpdateConversationParameters,
        callback: (error: Exception?, conversation: Conversation?) -> Unit,
    ) {
        // parameters is required here, unlike the nullable parameters of the create and list
        // calls.
        chatAPI.updateConversation(conversationId, parameters, callback)
    }
}
