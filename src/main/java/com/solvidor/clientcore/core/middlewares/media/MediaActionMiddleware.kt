/*
 * Bridges the store and a MediaClient so call signalling actions and WebRTC media stay in step.
 * The middleware installs itself as the media client's delegate, which turns connection changes,
 * media errors and stats samples into store actions. It then passes every action down the chain
 * first and reacts afterwards: it opens media for outbound, inbound and reconnecting calls,
 * forwards mute and noise-suppression requests, and tears media down on cleanup. Each setup flow
 * is chained: media yields an SDP, a request action carries it to the server, and that request's
 * meta callback creates call state, turns on optional features and reports the rtc id to the
 * original action's callback. Connection updates loop back through this middleware, where a
 * disconnect leads to a delayed retry or to a reconnect failure and cleanup.
 */
package com.solvidor.clientcore.core.middlewares.media

import com.solvidor.clientcore.core.actions.DisableNoiseSuppression
import com.solvidor.clientcore.core.actions.EnableNoiseSuppression
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.Mute
import com.solvidor.clientcore.core.actions.PostLeg
import com.solvidor.clientcore.core.actions.PostLegRequest
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCAnswerRequest
import com.solvidor.clientcore.core.actions.RTCReconnectRequest
import com.solvidor.clientcore.core.actions.RTCStatsReportRequest
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.actions.Unmute
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.MemberJoinInfo
import com.solvidor.clientcore.core.api.SetupInboundCall
import com.solvidor.clientcore.core.api.SetupOutboundCall
import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.api.errors.NoAnswerFound
import com.solvidor.clientcore.core.api.errors.NoOfferFound
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.middlewares.CallbackAction
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.call.CallDirection
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.CoreMemberStateWithCid
import com.solvidor.clientcore.core.reducers.call.RTCStats
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.MosCalculation

/**
 * Asks for the conversation by cid and, only when the reply is a GetConversation and rtcId is
 * non-null, stores its name against that rtc id; errors and a null rtcId are silently dropped.
 */
private fun Store.callConversationUpdate(cid: String, rtcId: String?) {
    this.dispatch(
        Action(GetConversationRequest(cid),
            ActionMeta(callback = {
                if (it is GetConversation && rtcId != null) {
                    this.dispatch(
                        Action(
                            CallConversationUpdate(
                                rtcId,
                                it.name,
                            )
                        )
                    )
                }
            })
        )
    )
}

/**
 * Builds the curried middleware; building it also overwrites media.delegate, so media callbacks
 * reach whichever store was passed to the most recent call.
 */
fun mediaActionMiddleware(
    store: Store,
    media: MediaClient,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> {

    media.delegate = object : MediaClientDelegate {

        // Turns one stats sample into a telemetry report; nothing is sent while the session has no
        // apiKey or applicationId, missing conversation id or name go out as empty strings, and
        // the MOS is computed from the same sample.
        private fun dispatchStats(rtcStats: RTCStats, conversationId: String? = null, conversationName: String? = null, legId: String) {
            val sessionState = store.getState(
                SessionReducer::class)
            val apiKey = sessionState.sessionStatus.value.apiKey
            val applicationId = sessionState.applicationId
            if (apiKey == null || applicationId == null) {
                return
            }
            with (rtcStats) {
                val report = RTCStatsReportRequest.RTCUpdateStatsReport(
                    audioRecvPackets,
                    audioRecvPacketsLost,
                    audioRecvBytes,
                    audioRecvJitter,
                    audioSentPackets,
                    audioSentBytes,
                    audioSentPacketsLost,
                    audioRtt,
                    audioSentJitter,
                    MosCalculation.calculateMos(rtcStats),
                    legId,
                    apiKey,
                    applicationId,
                    conversationId ?: "",
                    conversationName ?: ""
                )

                val rtcStatsRequest = RTCStatsReportRequest(report)
                store.dispatch(Action(rtcStatsRequest))
            }
        }

        // Only dispatches the update; the MediaConnectionStateUpdate branch below then sees it
        // when the action comes back through this middleware.
        override fun onConnectionChange(id: String, state: MediaConnectionState) {
            store.dispatch(
                Action(
                    MediaConnectionStateUpdate(
                        id,
                        state
                    )
                )
            )
        }

        override fun onMediaError(id: String, error: MediaClientError) {
            store.dispatch(
                Action(
                    MediaErrorEvent(
                        id,
                        error
                    )
                )
            )
        }

        // Stores the sample first, then attaches conversation details only for Joined or Invited
        // members, whose states are cast to CoreMemberStateWithCid; an unknown id or any other
        // member state sends the report without them.
        override fun onRtcStats(id: String, rtcStats: RTCStats) {
            store.dispatch(Action(RTCStatsUpdate(id, rtcStats)))
            val callState = store.getState(CallReducer::class).calls[id]
            when (val memberState = callState?.memberState?.value) {
                is CoreMemberState.Joined,
                is CoreMemberState.Invited -> {
                    val stateWithCid = memberState as CoreMemberStateWithCid
                    val cid = stateWithCid.cid
                    val conversationName = stateWithCid.conversationName
                    dispatchStats(rtcStats, cid, conversationName, id)
                }
                else -> {
                    dispatchStats(rtcStats, null, null, id)
                }

            }
        }
    }

    // next runs before any side effect, so reducers have already applied this action when the
    // branches below read state; the value from next is returned unchanged.
    return { next ->
        { action ->

            logger.v(action) { "" }

            val result = next(action)

            // Delivers a value to the current action's meta callback by dispatching a
            // CallbackAction rather than calling it directly; does nothing when the action carried
            // no callback.
            fun dispatchActionMetaCallback(value: Any?) {
                action.meta.callback
                    ?.let {
                        store.dispatch(
                            Action(
                                CallbackAction(
                                    it,
                                    value
                                )
                            )
                        )
                    }
            }

            // Routes failures of fire-and-forget media calls to the delegate, which dispatches
            // them as MediaErrorEvent; a null error is treated as success and ignored.
            fun invokeMediaErrorDelegate(legId: String, e: MediaClientError?) {
                val delegate = media.delegate
                if (delegate != null && e != null) {
                    delegate.onMediaError(legId, e)
                }
            }

            when (action.body) {
                is SetupOutboundCall -> {
                    // Config is read once when the action arrives, so the feature flags used later
                    // in the asynchronous callbacks are the ones in effect at that moment.
                    val configState = store.getState(ConfigReducer::class)

                    // The media client creates the local offer; an exception or a null sdp ends
                    // the flow and reaches the caller as that exception or as NoOfferFound.
                    media.enableMediaOutbound { exception, sdp, callback ->
                        if (exception != null || sdp == null) {
                            dispatchActionMetaCallback(exception ?: NoOfferFound())
                            return@enableMediaOutbound
                        }

                        store.dispatch(
                            Action(PostLegRequest(sdp),
                                ActionMeta(callback = {
                                    if (it is Exception) {
                                        // A server failure goes to the caller as the exception; on
                                        // success the callback binds the new connection to the
                                        // returned rtc_id, creates the outbound call before
                                        // recording the offer, applies the server's answer, arms a
                                        // CallMemberMediaTimeout with a 10000 delay and finally
                                        // hands rtcId to the caller.
                                        dispatchActionMetaCallback(it)
                                        return@ActionMeta
                                    }
                                    it as PostLeg

                                    val rtcId = it.rtc_id
                                    val answer = it.sdp

                                    callback(rtcId)

                                    store.dispatch(
                                        Action(
                                            CallCreate(
                                                rtcId,
                                                AppChannelEndpoint((action.body as SetupOutboundCall).user),
                                                CallDirection.outbound,
                                                (action.body as SetupOutboundCall).context
                                            )
                                        )
                                    )

                                    store.dispatch(
                                        Action(
                                            MediaOffer(
                                                rtcId,
                                                sdp
                                            )
                                        )
                                    )

                                    media.processAnswer(rtcId, answer) {
                                        // processAnswer reports its outcome asynchronously, so
                                        // only a failure surfaces, through the delegate as a media
                                        // error.
                                        invokeMediaErrorDelegate(rtcId, it)
                                    }

                                    if (configState.enableNoiseSuppression) {
                                        // Optional features are enabled only after callback(rtcId)
                                        // has bound the connection, because they address it by
                                        // that id.
                                        media.enableNoiseSuppression(rtcId) {
                                            invokeMediaErrorDelegate(rtcId, it)
                                        }
                                    }

                                    // check the RTC stats telemetry Boolean and enable the RTC stats collector
                                    if (configState.rtcStatsTelemetry) {
                                        // Starts periodic collection with 1000 as its interval
                                        // argument; each sample then comes back through onRtcStats
                                        // above.
                                        media.enableRtcStatsCollection(rtcId, 1000) {
                                            invokeMediaErrorDelegate(rtcId, it)
                                        }
                                    }

                                    store.dispatch(Action(TimeoutAction(CallMemberMediaTimeout(rtcId), 10000)))

                                    dispatchActionMetaCallback(rtcId)
                                })
                            )
                        )
                    }
                }
                is SetupInboundCall -> {
                    // For inbound calls the sdp in the action is the remote offer and rtcId is
                    // already known, so the media client returns the local answer instead of an
                    // offer.
                    val configState = store.getState(ConfigReducer::class)
                    val sdp = (action.body as SetupInboundCall).sdp
                    val rtcId = (action.body as SetupInboundCall).rtcId
                    media.enableMediaInbound(rtcId, sdp) { exception, answer ->

                        if (exception != null || answer == null) {
                            // A failed or empty answer ends the flow before anything is sent,
                            // reported as the exception or NoAnswerFound.
                            dispatchActionMetaCallback(exception ?: NoAnswerFound())
                            return@enableMediaInbound
                        }

                        // Sends the answer with the conversation and member ids; only after the
                        // server accepts it is the inbound call created with its MemberJoinInfo
                        // and the answer recorded.
                        store.dispatch(Action(
                            RTCAnswerRequest(
                                (action.body as SetupInboundCall).conversationId,
                                (action.body as SetupInboundCall).memberId,
                                rtcId,
                                answer),
                            meta = ActionMeta(callback = {
                                if (it is Exception) {
                                    // A rejected answer leaves no call state behind; the caller
                                    // just receives the exception.
                                    dispatchActionMetaCallback(it)
                                    return@ActionMeta
                                }

                                store.dispatch(Action(CallCreate(
                                    rtcId,
                                    (action.body as SetupInboundCall).from,
                                    CallDirection.inbound,
                                    null,
                                    MemberJoinInfo(
                                        (action.body as SetupInboundCall).conversationId,
                                        (action.body as SetupInboundCall).memberId
                                    )
                                )))

                                store.dispatch(
                                    Action(MediaAnswer(
                                        rtcId,
                                        answer
                                    )))

                                if (configState.enableNoiseSuppression) {
                                    media.enableNoiseSuppression(rtcId) {
                                        invokeMediaErrorDelegate(rtcId, it)
                                    }
                                }

                                // check the RTC stats telemetry Boolean and enable the RTC stats collector
                                if (configState.rtcStatsTelemetry) {
                                    media.enableRtcStatsCollection(rtcId, 1000) {
                                        invokeMediaErrorDelegate(rtcId, it)
                                    }
                                }

                                dispatchActionMetaCallback(rtcId)

                                // report the current media connection state if it has already moved past New
                                val actualState = media.getMediaConnectionState(rtcId)
                                if (actualState != MediaConnectionState.New) {
                                    // The connection may change state before CallCreate exists,
                                    // and the MediaConnectionStateUpdate branch ignores ids
                                    // without call state, so replaying the current state lets an
                                    // early Disconnected still start a retry or failure.
                                    media.delegate?.onConnectionChange(rtcId, actualState)
                                }


                            }))
                        )
                    }
                }
                is CallReconnect -> {
                    // Reconnect drops the existing media for callId and builds a fresh offer;
                    // errors from the teardown go to the delegate and do not stop the new offer.
                    val configState = store.getState(ConfigReducer::class)
                    media.disableMedia((action.body as CallReconnect).callId) {
                        invokeMediaErrorDelegate((action.body as CallReconnect).callId, it)
                    }
                    media.enableMediaOutbound { exception, sdp, callback ->
                        if (exception != null || sdp == null) {
                            dispatchActionMetaCallback(exception ?: NoOfferFound())
                            return@enableMediaOutbound
                        }

                        // Binding the new connection to the existing callId keeps the same rtc id
                        // for the call, so no CallCreate is dispatched in this flow.
                        callback((action.body as CallReconnect).callId)

                        store.dispatch(
                            Action(
                                RTCReconnectRequest(
                                    (action.body as CallReconnect).conversationId,
                                    (action.body as CallReconnect).from,
                                    sdp,
                                    (action.body as CallReconnect).callId), // assigning existing rtcId as legId
                                meta = ActionMeta(entityId = (action.body as CallReconnect).callId, callback = {
                                    when (it) {
                                        is Exception -> {
                                            // A rejected reconnect reaches the caller as the
                                            // exception, and the media stays as rebuilt.
                                            dispatchActionMetaCallback(it)
                                            return@ActionMeta
                                        }
                                        else -> {
                                            // check the RTC stats telemetry Boolean and enable the RTC stats collector
                                            if (configState.rtcStatsTelemetry) {
                                                // The rebuilt connection starts without the earlier
                                                // stats collection or noise suppression, so both
                                                // flags are applied again before the caller is told
                                                // the callId.
                                                media.enableRtcStatsCollection((action.body as CallReconnect).callId, 1000) {
                                                    invokeMediaErrorDelegate((action.body as CallReconnect).callId, it)
                                                }
                                            }
                                            if (configState.enableNoiseSuppression) {
                                                media.enableNoiseSuppression((action.body as CallReconnect).callId) {
                                                    invokeMediaErrorDelegate((action.body as CallReconnect).callId, it)
                                                }
                                            }

                                            dispatchActionMetaCallback((action.body as CallReconnect).callId)
                                        }
                                    }
                                })
                            )
                        )
                    }
                }
                is MemberJoinedEvent -> {
                    // A member join refreshes the conversation name stored for the joining
                    // channel's id.
                    store.callConversationUpdate((action.body as MemberJoinedEvent).cid,
                        (action.body as MemberJoinedEvent).body.channel.id, )
                }
                is RTCTransferEvent -> {
                    // A transfer refreshes the conversation name for the channel in the event.
                    store.callConversationUpdate((action.body as RTCTransferEvent).cid,
                        (action.body as RTCTransferEvent).body.channel.id, )
                }
                is RTCAnswerEvent -> {
                    // Applies an answer that arrives as a server event to the connection it names;
                    // failures surface as media errors.
                    media.processAnswer((action.body as RTCAnswerEvent).body.rtc_id, (action.body as RTCAnswerEvent).body.answer) {
                        invokeMediaErrorDelegate((action.body as RTCAnswerEvent).body.rtc_id, it)
                    }
                }
                is CallCleanup -> {
                    // Cleanup frees the media for the call; this is also the end of the
                    // reconnect-failure chain below.
                    media.disableMedia((action.body as CallCleanup).callId) {
                        invokeMediaErrorDelegate((action.body as CallCleanup).callId, it)
                    }
                }
                is MediaDisable -> {
                    // Same teardown as cleanup but triggered directly by id, without a preceding
                    // reconnect failure.
                    media.disableMedia((action.body as MediaDisable).id) {
                        invokeMediaErrorDelegate((action.body as MediaDisable).id, it)
                    }
                }
                is Mute -> {
                    // Mute, unmute and both noise-suppression actions hand whatever value the
                    // media client returns straight to the action's callback rather than to the
                    // delegate.
                    media.mute((action.body as Mute).id) {
                        dispatchActionMetaCallback(it)
                    }
                }
                is Unmute -> {
                    media.unmute((action.body as Unmute).id) {
                        dispatchActionMetaCallback(it)
                    }
                }
                is EnableNoiseSuppression -> {
                    media.enableNoiseSuppression((action.body as EnableNoiseSuppression).id) {
                        dispatchActionMetaCallback(it)
                    }
                }
                is DisableNoiseSuppression -> {
                    media.disableNoiseSuppression((action.body as DisableNoiseSuppression).id) {
                        dispatchActionMetaCallback(it)
                    }
                }
                is MediaConnectionStateUpdate -> {
                    // Updates for ids with no call state are ignored, so connections not yet
                    // turned into calls trigger no retry.
                    val callState = store.getState(CallReducer::class).calls[(action.body as MediaConnectionStateUpdate).id]

                    callState?.let {
                        val reconnect = store.getState(ConfigReducer::class).autoReconnectMedia

                        when ((action.body as MediaConnectionStateUpdate).state) {
                            MediaConnectionState.Disconnected -> {
                                if (reconnect) {
                                    // With autoReconnectMedia on, a Disconnected state schedules
                                    // CallReconnectionRetry for the call after a 3000 delay.
                                    store.dispatch(Action(TimeoutAction(CallReconnectionRetry(it.id), 3000)))
                                } else {
                                    // With auto-reconnect off, the disconnect fails at once, and
                                    // the branch below turns that failure into cleanup.
                                    store.dispatch(Action(CallReconnectFailure(it.id)))
                                }
                            }
                            else -> null
                        }
                    }
                }
                is CallReconnectFailure -> {
                    // Chains failure into cleanup, e.g. Disconnected with autoReconnectMedia off
                    // gives CallReconnectFailure, then CallCleanup, then disableMedia in the
                    // branch above.
                    store.dispatch(Action(CallCleanup((action.body as CallReconnectFailure).callId)))
                }
            }

            // The result of next is returned at once; the media work and callbacks above finish
            // asynchronously, after this returns.
            result
        }
    }
}
