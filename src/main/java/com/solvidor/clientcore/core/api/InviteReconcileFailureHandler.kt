package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.api.errors.AuthorizationError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.redux.Action

/**
 * Handles failures of the conversation fetch for an invite.
 * On an HTTP, CS or authorization error, dispatches [InviteReconcile] for the invite.
 */
internal class InviteReconcileFailureHandler(
    private val state: InviteState,
    private val invite: Invite,
    private val api: VoiceAPIImpl
) : (Any?) -> Unit {
    override fun invoke(err: Any?) {
        // Other error types are ignored and leave the invite untouched.
        if (err is HTTPClientError || err is CSError || err is AuthorizationError) {
            // Only reconcile if the invite's member state is still None.
            if (state.invites[invite.rtcId]?.memberState?.value == CoreMemberState.None) {
                api.store.dispatch(Action(InviteReconcile(invite.rtcId)))
            }
        }
    }
}
