/*
 * Exposes voice call operations on top of a redux-style Store and turns inbound call events into
 * calls on a single registered TelnoTixListener. Each public operation reads the current
 * CallReducer, InviteReducer or SessionReducer state, checks the member state, and then dispatches
 * Actions. Results reach the caller through handler objects placed in ActionMeta callbacks.
 * Inbound events and reducer subscriptions are wired once in init. Events are routed through
 * invokeListener, which maps a conversation id to the call id the listener sees, and does nothing
 * until setVoiceListener has supplied a listener.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.AudioSayRequest
import com.solvidor.clientcore.core.actions.DeleteKnockerRequest
import com.solvidor.clientcore.core.actions.DisableEarmuff
import com.solvidor.clientcore.core.actions.DisableNoiseSuppression
import com.solvidor.clientcore.core.actions.EnableEarmuff
import com.solvidor.clientcore.core.actions.EnableNoiseSuppression
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationLegsRequest
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.actions.GetLegRequest
import com.solvidor.clientcore.core.actions.GetMyMemberRequest
import com.solvidor.clientcore.core.actions.LegDTMFRequest
import com.solvidor.clientcore.core.actions.LegEarmuffDisableRequest
import com.solvidor.clientcore.core.actions.LegEarmuffEnableRequest
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.Mute
import com.solvidor.clientcore.core.actions.RTCHangup
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.Unmute
import com.solvidor.clientcore.core.api.errors.InvalidCallAction
import com.solvidor.clientcore.core.api.errors.NoCallFound
import com.solvidor.clientcore.core.api.errors.NoCallMediaFound
import com.solvidor.clientcore.core.api.errors.NoInviteFound
import com.solvidor.clientcore.core.api.errors.NoLegFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import com.solvidor.clientcore.core.conversation.CallCompleteReason
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.reducers.cleanupReducers
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import com.solvidor.clientcore.utils.getSessionUserOrError
import com.solvidor.clientcore.utils.StateTransition

/**
 * Call ids given to the public methods are leg ids; they key CallState.calls and
 * InviteState.invites.
 */
class VoiceAPIImpl(
    store: Store,
    events: EventAPI,
    loggerAdapter: LoggerAdapter
): VoiceAPI {

    /**
     * These members are internal rather than private, so code elsewhere in the module can reach
     * them, including the handlers that receive this instance.
     */
    internal val store: Store
    internal val logger: TopicLoggerAdapter

    /**
     * Holds at most one listener. While it is null, every event notification is dropped silently.
     */
    internal var _listener: TelnoTixListener? = null

    /**
     * Event handlers capture this@VoiceAPIImpl, so they read the store field only when an event
     * arrives, by which time the first line has assigned it.
     */
    init {
        this.store = store
        logger = loggerAdapter.withTopic(Topic.Api.Voice)
        events.onEvent(object: EventListener {
            override fun onAudioDTMFUpdate(
                conversationId: String,
                legId: String?,
                digits: String
            ) {
                // A DTMF update with no leg id is forwarded with an empty string as the leg id.
                invokeListener(conversationId) { listener, callId ->
                    listener.onDTMFUpdate(callId, legId ?: "", digits)
                }
            }

            override fun onAudioEarmuffUpdate(
                conversationId: String,
                legId: String,
                earmuffStatus: Boolean
            ) {
                invokeListener(conversationId) { listener, callId ->
                    listener.onEarmuffUpdate(callId, legId, earmuffStatus)
                }
            }

            override fun onAudioMuteUpdate(
                conversationId: String,
                legId: String,
                isMuted: Boolean
            ) {
                invokeListener(conversationId) { listener, callId ->
                    listener.onMuteUpdate(callId, legId, isMuted)
                }
            }

            override fun onLegStatusUpdate(
                conversationId: String?,
                legId: String,
                fromUserId: String,
                status: String
            ) {
                // Skips status updates with no conversation, and those whose fromUserId matches
                // the current session user. The event's legId is passed as a fallback for when the
                // conversation is not mapped to a call.
                if (conversationId == null || isFromMe(fromUserId)) return
                invokeListener(conversationId, legId) { listener, callId ->
                    LegStatusNotification(legId, status)(listener, callId)
                }
            }

            override fun onRTCHangup(
                conversationId: String,
                legId: String?,
                hangup: RTCHangup
            ) {
                // The call is looked up by leg only. When legId is null, callState is null, so no
                // listener notification is made, though cleanup below still runs.
                val callState = legId?.let { getCallStateByLeg(it) }
                // This is a var because a hangup that carries no request id replaces this first
                // mapping below. Codes that are not listed default to localHangup.
                var hangupReason = when (hangup.reason.code) {
                    CallCompleteReason.LocalHangup -> HangupReason.localHangup
                    CallCompleteReason.RemoteHangup -> HangupReason.remoteHangup
                    CallCompleteReason.LocalCancel -> HangupReason.mediaTimeout
                    CallCompleteReason.RingTimeout -> HangupReason.mediaTimeout
                    else -> HangupReason.localHangup
                }
                if (callState != null) {
                    // With no requestId on the member state, the reason comes from the member
                    // state alone. Anything other than a resolved Left becomes remoteHangup. A
                    // resolved Left maps its reasonCode: for example, "ring_timer" gives
                    // remoteNoAnswerTimeout, "remote_no_answer" gives remoteReject, and an unknown
                    // code gives remoteHangup.
                    if (callState.memberState.requestId == null) {
                        hangupReason =
                            if (callState.memberState !is StateTransition.Resolved
                                || callState.memberState.value !is CoreMemberState.Left) {
                                HangupReason.remoteHangup
                            } else {
                                val value = callState.memberState.value as CoreMemberState.Left
                                when (value.reasonCode) {
                                    "local_cancel" -> HangupReason.remoteNoAnswerTimeout
                                    "remote_rejected" -> HangupReason.remoteReject
                                    "ring_timer" -> HangupReason.remoteNoAnswerTimeout
                                    "remote_no_answer" -> HangupReason.remoteReject
                                    else -> HangupReason.remoteHangup
                                }
                            }
                    }
                    // The listener is told about the hangup only when the call was found in the
                    // store.
                    invokeListener(conversationId) { listener, callId ->
                        listener.onCallHangup(callId, hangup.quality, hangupReason)
                    }
                }
                // Reducer cleanup runs for every hangup event, whether or not a call or listener
                // was found, and legId may be null here.
                this@VoiceAPIImpl.store.cleanupReducers(legId, conversationId)
            }

            override fun onRTCTransfer(
                conversationId: String,
                legId: String
            ) {
                // The transfer notification receives both the event's leg id and its conversation
                // id, plus the call id resolved for the listener.
                invokeListener(conversationId) { listener, callId ->
                    CallTransferNotification(legId, conversationId)(listener, callId)
                }
            }
        })

        // Each subscription factory builds its handler with a fresh, empty holder (an ObjectRef or
        // a map), so whatever it keeps between state changes belongs to that subscription alone.
        store.subscribe(SessionReducer::class) {
            StoredSubscription(SessionChangeHandler(this@VoiceAPIImpl, kotlin.jvm.internal.Ref.ObjectRef()))
        }
        store.subscribe(InviteReducer::class) {
            StoredSubscription(InviteCacheUpdater(this@VoiceAPIImpl, mutableMapOf()))
        }
        store.subscribe(CallReducer::class) {
            StoredSubscription(CallCacheUpdater(this@VoiceAPIImpl, mutableMapOf()))
        }
        // This is a second, independent CallReducer subscription with its own map, separate from
        // CallCacheUpdater's.
        store.subscribe(CallReducer::class) {
            StoredSubscription(CallConnectivityUpdater(this@VoiceAPIImpl, mutableMapOf()))
        }
        store.subscribe(MediaEventReducer::class) {
            StoredSubscription(MediaEventNotifier(this@VoiceAPIImpl))
        }
    }

    /**
     * Returns an error instead of invoking a callback, so each caller can hand it to
     * invokeCallbackWithError. A null return only means the action lambda ran, with the
     * conversation id and member id of the Joined member. The operation's real result arrives
     * later, through the dispatched action's meta callback.
     */
    private fun dispatchCallAction(
        callId: String,
        action: (String, String) -> Unit,
    ): java.lang.Exception? {
        val callState = getCallStateByLeg(callId) ?: return NoCallFound()

        val currentState = callState.memberState.value as CoreMemberState

        // Knocking, Left or any other non-Joined state has no cid and mid to act with, so it is
        // refused.
        if (currentState !is CoreMemberState.Joined) return InvalidCallAction()

        action(currentState.cid, currentState.mid)
        return null
    }

    /**
     * Used by reconnectCall when the store has no Joined member for the leg. It fetches the leg
     * first, then fetches this user's member in the leg's conversation.
     * CallReconnectDetailsHandler carries on from there with the caller's callback.
     */
    private fun getCallDetailsAndDispatchCallReconnect(
        legId: String,
        callback: (java.lang.Exception?) -> Unit
    ) {
        val getLegAction =
            Action(
                body = GetLegRequest(legId),
                meta = ActionMeta(entityId = legId, callback = { result ->
                    if (result is GetLeg) {
                        store.dispatch(Action(
                                body = GetMyMemberRequest(result.conversation_id),
                                meta = ActionMeta(entityId = result.id,
                                    callback = CallReconnectDetailsHandler(
                                        voiceApi = this@VoiceAPIImpl, legId = legId,
                                        legResponse = result,
                                        callback = callback)
                                )
                            )
                        )
                    } else {
                        invokeCallbackWithError(NoLegFound(), callback)
                        // After reporting NoLegFound, it dispatches CallCleanup for the leg so
                        // that no stale state remains for it.
                        store.dispatch(Action(CallCleanup(callId = legId)))
                    }
                })
            )
        store.dispatch(getLegAction)
    }

    /**
     * Resolves in two steps: conversation id to call id through conversationIdToCallId, then call
     * id to Call.
     */
    private fun getCallStateByConversation(cid: String): Call? {
        val callReducerState = store.getState(CallReducer::class) as CallState
        return callReducerState.conversationIdToCallId[cid]?.let {
            getCallStateByLeg(it)
        }
    }

    private fun getCallStateByLeg(legId: String): Call? {
        val callReducerState = store.getState(CallReducer::class) as CallState
        return callReducerState.calls[legId]
    }

    private fun getLegIdByConversation(cid: String): String? {
        val callReducerState = store.getState(CallReducer::class) as CallState
        return callReducerState.conversationIdToCallId[cid]
    }

    /**
     * Does nothing unless the call exists, its connectivity is Reconnecting and its member is
     * Joined. It reads and dispatches on the store it is given, not on the field.
     */
    internal fun reconnectCall(store: Store, callId: String) {
        val callReducerState = store.getState(CallReducer::class) as CallState
        callReducerState.calls[callId]?.let { callState ->
            if (callState.callConnectivityState !is CallConnectivityState.Reconnecting) return

            val myMemberState = callState.memberState.value
            if (myMemberState !is CoreMemberState.Joined) return

            store.dispatch(
                Action(
                    body = CallReconnect(callState.id, myMemberState.mid, myMemberState.cid),
                    meta = ActionMeta(callback = ReconnectActionHandler(store, callState))
                )
            )
        }
    }

    /**
     * Resolves the listener's call id in this order: the conversation's mapped call id; then
     * givenLegId, but only if the store holds a call for it; then a call looked up through the
     * conversation. For example, an unmapped conversation with givenLegId "L1" that is present in
     * calls yields "L1". Without a listener, nothing runs and nothing is logged.
     */
    private fun invokeListener(
        conversationId: String,
        givenLegId: String? = null,
        fn: (listener: TelnoTixListener, legId: String)->Unit
    ) {
        _listener?.let { listener ->
            val legId =
                getLegIdByConversation(conversationId) ?:
                    givenLegId?.let { explicitCallId ->
                        getCallStateByLeg(explicitCallId)
                            ?.let { explicitCallId }
                    } ?:
                    getCallStateByConversation(conversationId)
                            ?.id

            // An event that cannot be matched to any call is logged and dropped, and fn is never
            // invoked.
            if (legId == null) {
                logger.e(
                    "Call Id for Conversation Id: $conversationId was not found"
                )
                return
            }

            fn(listener, legId)
        }
    }

    internal fun handleCallReconnection(store: Store, callId: String) {
        // Declared before subscribing so the subscription can be handed the means to remove
        // itself: the Ref is read when the subscription runs, after it has been filled.
        val unsubscribe = kotlin.jvm.internal.Ref.ObjectRef<(() -> Unit)?>()
        // store.subscribe returns the unsubscribe function, which is stored in the Ref. The
        // factory also gets a fresh IntRef whose element starts at 0.
        unsubscribe.element = store.subscribe(
            CallReducer::class,
            ReconnectionSubscriptionFactory(store, callId, unsubscribe, kotlin.jvm.internal.Ref.IntRef(), this@VoiceAPIImpl)
        )
    }

    /**
     * Returns false when the session has no user, because a null id never equals the non-null
     * userId.
     */
    private fun isFromMe(userId: String): Boolean {
        val sessionState = store.getState(SessionReducer::class) as SessionState
        val sessionStatus = sessionState.sessionStatus.value as SessionStatus
        return sessionStatus.user?.id == userId
    }

    /**
     * Media is disabled when the leg's transition failed, or when the leg has reached Completed.
     */
    internal fun onCallMediaChange(callState: Call) {
        if (
            callState.legState is StateTransition.Failed ||
            (callState.legState.value is LegState.Completed)
        ) {
            store.dispatch(Action(MediaDisable(id = callState.id)))
        }
    }

    /**
     * Acts only on failed member transitions. A failure in Knocking or Left disables media, and
     * every other state is ignored.
     */
    internal fun onCallMemberChange(callState: Call) {
        if (callState.memberState !is StateTransition.Failed) {
            return
        }

        val value = callState.memberState.value as CoreMemberState
        when (value) {
            is CoreMemberState.Knocking -> {
                store.dispatch(Action(MediaDisable(id = callState.id)))
            }
            is CoreMemberState.Left -> {
                store.dispatch(Action(MediaDisable(id = callState.id)))
            }
            else -> Unit
        }
    }

    /**
     * The invite is found by call id. Answering is refused while a member transition is pending,
     * or once the member is already Joined or Left. Joining uses the invite's conversation id and
     * member id, and AnswerCallInviteHandler reports the outcome.
     */
    override fun answerCall(
        callId: String,
        callback: (java.lang.Exception?) -> Unit
    ) {
        val inviteState = store.getState(InviteReducer::class) as InviteState
        val invite = inviteState.invites[callId]

        if (invite == null) {
            invokeCallbackWithError(NoInviteFound(), callback)
            return
        }

        if (invite.memberState is StateTransition.Pending ||
            invite.memberState.value is CoreMemberState.Joined ||
            invite.memberState.value is CoreMemberState.Left
        ) {
            invokeCallbackWithError(InvalidCallAction(), callback)
            return
        }

        store.dispatch(Action(
            body = MemberJoinRequest(cid = invite.conversationId, mid = invite.memberId),
            meta = ActionMeta(entityId = callId, callback = AnswerCallInviteHandler(
                callback = callback, invite = invite, voiceApi = this, callId = callId
            ))
        ))
    }

    /**
     * The local DisableEarmuff action is dispatched first, without a callback. The caller's
     * callback is bound only to the leg request that follows.
     */
    override fun disableEarmuff(
        callId: String,
        callback: (java.lang.Exception?) -> Unit
    ) {
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(action = Action(body = DisableEarmuff(id = callId)))

            store.dispatch(Action(
                body = LegEarmuffDisableRequest(conversationId = cid, legId = callId, memberId = mid),
                meta = ActionMeta(entityId = callId, callback = DisableEarmuffCallback(callback))
            ))
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * This needs a Joined member even though the cid and mid are ignored, and it dispatches only
     * the local action, whose callback reports back.
     */
    override fun disableNoiseSuppression(
        callId: String,
        callback: (java.lang.Exception?) -> Unit
    ) {
        dispatchCallAction(callId) { _, _ ->
            store.dispatch(Action(
                body = DisableNoiseSuppression(id = callId),
                meta = ActionMeta(entityId = callId, callback = DisableNoiseSuppressionCallback(callback))
            ))
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * This mirrors disableEarmuff: the local EnableEarmuff action goes first, then the leg request
     * carrying the callback.
     */
    override fun enableEarmuff(
        callId: String,
        callback: (java.lang.Exception?) -> Unit
    ) {
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(action = Action(body = EnableEarmuff(id = callId)))

            store.dispatch(Action(
                body = LegEarmuffEnableRequest(conversationId = cid, legId = callId, memberId = mid),
                meta = ActionMeta(entityId = callId, callback = EnableEarmuffCallback(callback))
            ))

        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    override fun enableNoiseSuppression(
        callId: String,
        callback: (java.lang.Exception?) -> Unit
    ) {
        dispatchCallAction(callId) { _, _ ->
            store.dispatch(Action(
                body = EnableNoiseSuppression(id = callId),
                meta = ActionMeta(entityId = callId, callback = EnableNoiseSuppressionCallback(callback))
            ))
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * First checks for a session user and a Joined member. It then fetches the conversation to
     * obtain its media_state and fails with NoCallMediaFound if that is absent. Only then does it
     * request the legs, passing order, pageSize and cursor, which are all null when parameters is
     * null. CallLegsHandler builds the page.
     */
    override fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
        callback: (java.lang.Exception?, LegsPage?) -> Unit
    ) {
        // The lookup's value is used only as a gate: a null result means this method returns
        // immediately.
        store.getSessionUserOrError(callback) ?: return

        val callReducerState = store.getState(CallReducer::class) as CallState
        val call = callReducerState.calls[callId]
        val myMember = call?.memberState?.value as? CoreMemberState.Joined

        if (call != null && myMember != null) {

            store.dispatch(
                Action(
                    body = GetConversationRequest(cid = myMember.cid),
                    meta = ActionMeta(callback = { result ->
                        when (result) {
                            is GetConversation -> {
                                val mediaState = result.media_state
                                if (mediaState == null) {
                                    invokeCallbackWithError(NoCallMediaFound(), callback)
                                    return@ActionMeta
                                }

                                store.dispatch(
                                    Action(
                                        body = GetConversationLegsRequest(
                                            cid = myMember.cid,
                                            order = parameters?.order,
                                            pageSize = parameters?.pageSize,
                                            cursor = parameters?.cursor
                                        ),
                                        meta = ActionMeta(
                                            callback = CallLegsHandler(
                                                callback = callback, conversationMedia = mediaState
                                            )
                                        )
                                    )
                                )
                            }
                            else -> invokeCallbackWithError(result, callback)
                        }
                    })
                )
            )
        } else {
            invokeCallbackWithError(NoCallFound(), callback)
        }
    }

    /**
     * This requires only a session user, not a call tracked in the store. GetLegHandler converts
     * the response.
     */
    override fun getLeg(legId: String, callback: (java.lang.Exception?, Leg?) -> Unit) {
        store.getSessionUserOrError(callback) ?: return

        store.dispatch(
            Action(
                body = GetLegRequest(legId = legId),
                meta = ActionMeta(callback = GetLegHandler(callback))
            )
        )
    }

    /**
     * Delegates to the four-argument hangupCall with no reason text or code.
     */
    override fun hangupCall(
        callId: String,
        callback: (Exception?) -> Unit
    ) {
        hangupCall(callId, null, null, callback)
    }

    /**
     * The mute request runs through dispatchCallAction. MuteHandler also receives the cid, mid and
     * callId taken from the Joined member.
     */
    override fun mute(
        callId: String,
        callback: (java.lang.Exception?) -> Unit
    ) {
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(Action(
                    body = Mute(id = callId),
                    meta = ActionMeta(entityId = callId, callback = MuteHandler(
                            callback = callback, voiceAPI = this, cid = cid, callId = callId, mid = mid))))
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * Subscribes ReconnectStartedCheck before any other step, so it observes the store change
     * caused by the CallReconnect dispatched below. The Ref receives the unsubscribe function. A
     * known, Joined call is reconnected directly, with no action callback; otherwise the details
     * are fetched from the server first.
     */
    override fun reconnectCall(callId: String, callback: (java.lang.Exception?) -> Unit) {
        val unsubscribe = kotlin.jvm.internal.Ref.ObjectRef<(() -> Unit)?>()
        unsubscribe.element = store.subscribe(CallReducer::class) {
            StoredSubscription(ReconnectStartedCheck(this@VoiceAPIImpl, callId, unsubscribe, callback))
        }

        store.getSessionUserOrError(callback) ?: return

        val callReducerState = store.getState(CallReducer::class) as CallState
        val call = callReducerState.calls[callId]
        val myMember = call?.memberState?.value as? CoreMemberState.Joined

        if (call != null && myMember != null) {
            store.dispatch(
                Action(body = CallReconnect(callId, myMember.mid, myMember.cid))
            )
        } else {
            getCallDetailsAndDispatchCallReconnect(callId, callback)
        }
    }

    /**
     * Uses the same guard as answerCall, then removes the invited member with a fixed reject
     * reason code and text. RejectCallHandler reports the outcome.
     */
    override fun rejectCall(callId: String, callback: (java.lang.Exception?) -> Unit) {
        val inviteState = store.getState(InviteReducer::class) as InviteState
        val invite = inviteState.invites[callId]

        if (invite == null) {
            invokeCallbackWithError(NoInviteFound(), callback)
            return
        }

        if (invite.memberState is StateTransition.Pending ||
            invite.memberState.value is CoreMemberState.Joined ||
            invite.memberState.value is CoreMemberState.Left
        ) {
            invokeCallbackWithError(InvalidCallAction(), callback)
            return
        }

        store.dispatch(Action(
            body = MemberKickRequest(
                cid = invite.conversationId,
                mid = invite.memberId,
                reasonCode = "REMOTE_REJECT",
                reasonText = "call-rejected-by-callee"
            ),
            meta = ActionMeta(entityId = callId, callback = RejectCallHandler(callback))
        ))
    }

    /**
     * text, level, loop, queue, voiceName and ssml are copied into the request unchanged, together
     * with the Joined member's ids.
     */
    override fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (java.lang.Exception?) -> Unit
    ) {
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(Action(
                body = AudioSayRequest(
                    cid = cid, mid = mid, text = text, level = level,
                    loop = loop, queue = queue, voiceName = voiceName, ssml = ssml
                ),
                meta = ActionMeta(entityId = callId, callback = SayHandler(callback))
            ))
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * The digits string is sent in a single request on this leg.
     */
    override fun sendDTMF(
        callId: String,
        digits: String,
        callback: (java.lang.Exception?) -> Unit
    ) {
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(Action(
                body = LegDTMFRequest(conversationId = cid, legId = callId, memberId = mid, digits = digits),
                meta = ActionMeta(entityId = callId, callback = SendDtmfHandler(callback))
            ))
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    override fun serverCall(callback: (java.lang.Exception?, String?) -> Unit) {
        serverCall(context = null, callback = callback)
    }

    /**
     * Passing null turns off all listener notifications.
     */
    override fun setVoiceListener(listener: TelnoTixListener?) {
        _listener = listener
    }

    /**
     * LegUnmuteCallback receives this API and the member ids, as MuteHandler does in mute.
     */
    override fun unmute(callId: String, callback: (java.lang.Exception?) -> Unit) {
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(Action(
                body = Unmute(id = callId),
                meta = ActionMeta(entityId = callId, callback = LegUnmuteCallback(
                    callback = callback, api = this, cid = cid, callId = callId, mid = mid)))
            )
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * MediaDisable is dispatched before the member state is examined, so media is disabled even
     * when the state turns out to be invalid for hanging up. A Joined member is removed with the
     * given reason. A Knocking member has its knock deleted by its knocking id. Any other state
     * gets InvalidCallAction.
     */
    override fun hangupCall(
        callId: String,
        reasonText: String?,
        reasonCode: String?,
        callback: (java.lang.Exception?) -> Unit
    ) {
        val callState = getCallStateByLeg(callId)
        if (callState == null) {
            invokeCallbackWithError(NoCallFound(), callback)
            return
        }

        store.dispatch(action = Action(body = MediaDisable(id = callId)))

        when (val memberValue = callState.memberState.value) {
            is CoreMemberState.Joined -> {
                store.dispatch(Action(
                    body = MemberKickRequest(
                        cid = memberValue.cid,
                        mid = memberValue.mid,
                        reasonText = reasonText,
                        reasonCode = reasonCode
                    ),
                    meta = ActionMeta(entityId = callId, callback = HangupCallResultHandler(callback))
                )
                )
            }
            is CoreMemberState.Knocking -> {
                store.dispatch(Action(
                    body = DeleteKnockerRequest(knockingId = memberValue.id),
                    meta = ActionMeta(entityId = callId, callback = HangupCallHandler(callback))
                ))
            }
            else -> invokeCallbackWithError(InvalidCallAction(), callback)
        }
    }

    /**
     * The session user's name starts the outbound setup. A String result is the new leg id, and
     * ServerCallSubscriptionFactory then watches CallReducer for that leg and settles the
     * callback, holding the Ref so it can unsubscribe. Any other result is reported as an error.
     */
    override fun serverCall(context: Map<String, *>?, callback: (java.lang.Exception?, String?) -> Unit) {
        val user = store.getSessionUserOrError(callback = callback) ?: return

        store.dispatch(
            Action(
                SetupOutboundCall(user = user.name, context = context),
                ActionMeta(callback = { result ->
                    when (result) {
                        is String -> {
                            val unsubscribe = kotlin.jvm.internal.Ref.ObjectRef<(() -> Unit)?>()
                            unsubscribe.element = store.subscribe(CallReducer::class,
                                ServerCallSubscriptionFactory(
                                    voiceAPI = this@VoiceAPIImpl,
                                    legId = result,
                                    cancel = unsubscribe,
                                    callback = callback
                                ))
                        }
                        else -> invokeCallbackWithError(result, callback)
                    }
                })
            )
        )
    }
}
