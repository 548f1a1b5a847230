/*
 * Turns each dispatched action into a new call state by matching the type of the action body and
 * handing it to the matching CallState.update overload, together with the id of the call it
 * concerns. That id comes from a different place for each family: the action meta's entity id for
 * error reports, API requests and API responses; the event's own id, callId, legId or rtcId for
 * media and call events; and the channel id or rtc_id inside socket event bodies. Any body type
 * not listed here, or a socket event without a channel id, makes reduce return null without
 * calling update.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.ApiResponse
import com.solvidor.clientcore.core.actions.AppKnocking
import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.DeletedKnocker
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaEvent
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.MemberMediaEvent
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCReconnect
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallEvent
import com.solvidor.clientcore.core.api.CallKnockingRequestFailure
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.CallReconnectSuccess
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Reducer

/**
 * Keeps one CallState, starting from the one given or from an empty CallState() when none is
 * passed.
 */
internal class CallReducer(
    logger: TopicLoggerAdapter?,
    state: CallState = CallState()
) : Reducer<CallState>(logger) {

    /**
     * Holds the constructor argument itself, and nothing in this class reassigns it.
     */
    override var state = state

    /**
     * Runs after state is assigned, so the logged text shows the starting state; with a null
     * logger nothing is called.
     */
    init {
        logger?.v { "STATE INIT: ${this.state}" }
    }

    /**
     * Returns the live state object rather than a duplicate, so anything the caller does with it
     * acts on this reducer's own instance.
     */
    override fun copyState() = state

    /**
     * with(action.body) makes the body the receiver, so each is-check smart-casts it and bare
     * names such as id, callId or body read its fields. API requests also pass action.meta.uuid to
     * update as a third argument. For example, a MemberLeftEvent whose body.channel.id is null
     * skips update and yields null, while RTCAnswerEvent always uses body.rtc_id.
     */
    override fun reduce(action: Action<*>, state: CallState): CallState? = with (action.body) {
        // The outer branch picks the action family and the inner when picks the concrete type.
        // Every inner else returns null, so a new subtype in any family is ignored until a branch
        // is added here.
        when (this) {
            is ErrorReport -> state.update(this, action.meta.entityId.orEmpty())
            is SessionSuccessEvent -> state.update(this)
            is MediaEvent -> when (this) {
                is MediaOffer -> state.update(this, id)
                is MediaAnswer -> state.update(this, id)
                is MediaDisable -> state.update(this, id)
                is MediaConnectionStateUpdate -> state.update(this, id)
                is CallReconnectionRetry -> state.update(this, id)
                else -> null
            }
            is CallEvent -> when (this) {
                is CallMemberMediaTimeout -> state.update(this, callId)
                is CallKnockingRequestFailure -> state.update(this, callId)
                is CallCreate -> state.update(this, legId)
                is CallReconnect -> state.update(this, callId)
                is CallReconnectSuccess -> state.update(this, callId)
                is CallReconnectFailure -> state.update(this, callId)
                is CallCleanup -> state.update(this, callId)
                is CallConversationUpdate -> state.update(this, rtcId)
                else -> null
            }
            is SocketEvent -> when (this) {
                is MemberInvitedEvent -> body.channel.id?.let { state.update(this, it) }
                is MemberMediaEvent -> body.channel.id?.let { state.update(this, it) }
                is MemberLeftEvent -> body.channel.id?.let { state.update(this, it) }
                is MemberJoinedEvent -> body.channel.id?.let { state.update(this, it) }
                is RTCAnswerEvent -> state.update(this, body.rtc_id)
                is RTCHangupEvent -> body.channel.id?.let { state.update(this, it) }
                is RTCTransferEvent -> body.channel.id?.let { state.update(this, it) }
                else -> null
            }
            is ApiRequest -> action.meta.entityId.orEmpty().let { callId ->
                when (this) {
                    is AppKnockingRequest ->
                        state.update(this, callId, action.meta.uuid)
                    is MemberKickRequest ->
                        state.update(this, callId, action.meta.uuid)
                    is MemberJoinRequest ->
                        state.update(this, callId, action.meta.uuid)
                    else -> null
                }
            }
            is ApiResponse -> action.meta.entityId.orEmpty().let { callId ->
                when (this) {
                    is AppKnocking -> state.update(this, callId)
                    is RTCReconnect -> state.update(this, callId)
                    is DeletedKnocker -> state.update(this, callId)
                    is MemberLeft -> state.update(this, callId)
                    else -> null
                }
            }
            else -> null
        }
    }
}
