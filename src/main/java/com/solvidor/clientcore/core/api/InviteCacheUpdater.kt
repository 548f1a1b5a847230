/*
 * Compares the invite last modified in the invite state with its snapshot in the shared cache,
 * keyed by rtcId. On first sighting it caches the invite, may announce it, and fetches its
 * conversation twice; the second fetch runs under a timeout whose failure handler may reconcile.
 * Later changes can report the invite as cancelled, and a cached invite gone from the state is
 * dropped. Each run ends with the snapshot replaced by a copy.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.conversation.from
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

internal class InviteCacheUpdater(
    private val api: VoiceAPIImpl,
    private val cache: MutableMap<String, Invite>
) : () -> Unit {
    /**
    * Updates the cache with the latest invite from the InviteReducer state.
    * Also handles logic related to invite terminations and cancellations.
    */
    override fun invoke() {
        val inviteState = api.store.getState(InviteReducer::class) as InviteState
        val modifiedInvite = inviteState.lastModified?.let { inviteState.invites[inviteState.lastModified] }
        inviteState.lastModified?.apply {
            // Only an invite with no snapshot takes this branch. The branches are checked in order
            // and at most one runs.
            if (modifiedInvite != null && cache[inviteState.lastModified] == null) {
                cache[modifiedInvite.rtcId] = modifiedInvite.copy()
                // Socket invites are announced only when enableWsInvites is set.
                if ((api.store.getState(ConfigReducer::class) as ConfigState).enableWsInvites && modifiedInvite.isSocketInvite) api._listener?.onCallInvite(modifiedInvite.rtcId, modifiedInvite.from.from(), modifiedInvite.from.type)
                api.store.dispatch(
                    Action(
                        GetConversationRequest(modifiedInvite.conversationId),
                        meta = ActionMeta(entityId = modifiedInvite.rtcId)
                    )
                )

                // Fetch the conversation again with a 60 second timeout; on failure the invite is reconciled.
                api.store.dispatch(
                    Action(
                        TimeoutAction(GetConversationRequest(modifiedInvite.conversationId), 60000),
                        ActionMeta(entityId = modifiedInvite.rtcId, callback = InviteReconcileFailureHandler(inviteState, modifiedInvite, api))
                    )
                )
            } else if (modifiedInvite?.memberState?.value is CoreMemberState.Joined && modifiedInvite.memberState.requestId == null && cache[inviteState.lastModified]?.memberState?.value == CoreMemberState.None) {
                // A cached None followed by Joined without a requestId is reported as answered
                // elsewhere. With a requestId, nothing is reported.
                api._listener?.onCallInviteCancel(modifiedInvite.rtcId, VoiceInviteCancelReason.AnsweredElsewhere)
            } else if (modifiedInvite != null && (cache[inviteState.lastModified]?.memberState?.value == CoreMemberState.None || cache[inviteState.lastModified]?.hangupReceived == false) && modifiedInvite.hangupReceived && modifiedInvite.memberState.value is CoreMemberState.Left && cache[inviteState.lastModified]?.memberState?.value !is CoreMemberState.Joined && modifiedInvite.memberState.requestId == null) {
                // For a Left invite with a hangup, reasonCode REMOTE_REJECT wins, then FS_SIP_Code
                // 487; anything else counts as a remote cancel.
                val reason = when {
                    (modifiedInvite.memberState.value as CoreMemberState.Left).reasonCode == "REMOTE_REJECT" -> VoiceInviteCancelReason.RejectedElsewhere
                    modifiedInvite.FS_SIP_Code == 487 -> VoiceInviteCancelReason.RemoteTimeout
                    else -> VoiceInviteCancelReason.RemoteCancel
                }
                api._listener?.onCallInviteCancel(modifiedInvite.rtcId, reason)
            } else if (modifiedInvite == null && cache[inviteState.lastModified] != null) {
                // Here this is the lastModified id, so the snapshot of an invite no longer in the
                // state is removed.
                cache.remove(this)
            }
        }

        // Keeps the snapshot current after every branch, so each transition is reported once.
        if (modifiedInvite != null) cache[modifiedInvite.rtcId] = modifiedInvite.copy()
    }
}
