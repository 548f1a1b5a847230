/*
 * Dispatches cleanup actions for finished invites and calls, skipping any that match the given leg
 * or conversation id. Invites are cleaned up once a hangup has been received, and calls once their
 * leg state is Completed. Both loops run over filtered copies, so the cleanups they dispatch do
 * not change which entries are visited.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.InviteCleanup
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

fun Store.cleanupReducers(
    filteredLegId: String? = null,
    filteredConversationId: String? = null
) {
    // With filteredLegId null every invite is a candidate; otherwise any invite whose rtcId equals
    // it is kept out of cleanup.
    val delInvites = (getState(InviteReducer::class) as InviteState).let { state ->
        state.invites.filter { legInfo ->
            filteredLegId == null || legInfo.value.rtcId != filteredLegId
        }
    }
    delInvites.forEach { (key, value) ->
        if (value.hangupReceived) {
            dispatch(Action(InviteCleanup(key)))
        }
    }

    val callState = getState(CallReducer::class) as CallState
    // An entry is spared if its value equals filteredLegId or its key equals
    // filteredConversationId; with both null, every call id is a candidate.
    val delCallRegistry = callState.conversationIdToCallId.filter { (legId, uuid) ->
        (filteredLegId == null || uuid != filteredLegId) &&
        (filteredConversationId == null || filteredConversationId != legId)
    }.values
    delCallRegistry.forEach { uuid ->
        callState.calls[uuid]?.legState?.value?.let {
            if (it is LegState.Completed) {
                dispatch(Action(CallCleanup(uuid)))
            }
        }
    }
}
