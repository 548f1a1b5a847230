/*
 * Sends each incoming action to the matching InviteState.update overload, keyed by the event's
 * channel id, the call id, or the action's meta entity id. For event actions, a null channel id
 * skips the update and yields null, and any action type not listed also yields null. InviteCleanup
 * calls update but always returns null. The other branches return whatever update returns.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.ApiResponse
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.api.InviteCleanup
import com.solvidor.clientcore.core.api.InviteReconcile
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

internal class InviteReducer(
    logger: TopicLoggerAdapter?,
    state: InviteState = InviteState(),
): Reducer<InviteState>(logger) {
    /**
     * Backs the Reducer's state; starts as the constructor argument, which defaults to a fresh
     * InviteState().
     */
    override var state: InviteState = state

    init {
        // Logs the starting state at verbose level, only when a logger was supplied.
        logger?.v {
            "STATE INIT: ${this.state}"
        }
    }

    /**
     * A data-class copy is shallow, so mutable objects the state refers to are shared with the
     * original rather than duplicated.
     */
    override fun copyState() = state.copy()

    /**
     * Dispatch is by the runtime type of action.body, and the body is cast again in each branch.
     * ErrorReport falls back to an empty-string id when meta has no entity id. For example, a
     * MemberJoinedEvent whose channel id is null returns null without calling update.
     */
    override fun reduce(action: Action<*>, state: InviteState): InviteState? = when (action.body) {
        is ErrorReport -> state.update(action.body as ErrorReport, action.meta.entityId ?: "")
        is SessionSuccessEvent -> state.update(action.body as SessionSuccessEvent)
        is MemberInvitedEvent -> (action.body as MemberInvitedEvent).body.channel.id?.let { state.update(action.body as MemberInvitedEvent, it) }
        is PushMemberInvitedEvent -> (action.body as PushMemberInvitedEvent).body.channel.id?.let { state.update(action.body as PushMemberInvitedEvent, it) }
        is MemberJoinedEvent -> (action.body as MemberJoinedEvent).body.channel.id?.let { state.update(action.body as MemberJoinedEvent, it) }
        is MemberLeftEvent -> (action.body as MemberLeftEvent).body.channel.id?.let { state.update(action.body as MemberLeftEvent, it) }
        is RTCHangupEvent -> (action.body as RTCHangupEvent).body.channel.id?.let { state.update(action.body as RTCHangupEvent, it) }
        is InviteCleanup -> {
            // cleanup updates the state in place and produces no new state
            state.update(action.body as InviteCleanup, (action.body as InviteCleanup).callId)
            // The value returned by update is discarded here.
            null
        }
        is InviteReconcile -> state.update(action.body as InviteReconcile, (action.body as InviteReconcile).callId)

        is ApiRequest -> {
            // A missing entity id becomes the empty string. Kick and join requests also pass the
            // action's meta uuid, and any other ApiRequest yields null.
            val id = action.meta.entityId ?: ""
            when(action.body) {
                is MemberKickRequest -> state.update(action.body as MemberKickRequest, id, action.meta.uuid)
                is MemberJoinRequest -> state.update(action.body as MemberJoinRequest, id, action.meta.uuid)
                else -> null
            }
        }

        is ApiResponse -> {
            // Only GetConversation responses are handled, keyed by entity id with the same
            // empty-string fallback; other responses yield null.
            val id = action.meta.entityId ?: ""
            when(action.body) {
                is GetConversation -> state.update(action.body as GetConversation, id)
                else -> null
            }
        }
        else -> null
    }

}
