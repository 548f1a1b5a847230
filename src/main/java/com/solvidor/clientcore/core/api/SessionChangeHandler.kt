/*
 * Tracks the last seen session id in a shared reference and reacts to session state changes. When
 * the socket is connected and the session id is new, it calls cleanupReducers on the store. It
 * then refetches the conversation of every invite still in CoreMemberState.None. While not
 * connected the reference is reset, and every run ends with it holding the current id.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.core.reducers.cleanupReducers
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import kotlin.jvm.internal.Ref

internal class SessionChangeHandler(
    private val api: VoiceAPIImpl,
    private val cachedSessionId: Ref.ObjectRef<String?>
) : () -> Unit {
    /**
    * Handler for session state changes.
    * Cleans up the reducers and re-fetches pending invites when a new session is established.
    */
    override fun invoke() {
        val sessionState = api.store.getState(SessionReducer::class) as SessionState
        val sessionId = sessionState.sessionStatus.value.id

        if (sessionState.connectionStatus.state == SocketConnectionStatus.Connected) {
            if (sessionId != null && sessionId != cachedSessionId.element) {

                // Cleanup runs before the invite state is read, so only invites remaining after
                // cleanup are refetched.
                api.store.cleanupReducers()

                // Collect the invites that are still pending after cleanup
                val invites = (api.store.getState(InviteReducer::class) as InviteState).invites
                val activeInvites = invites.filterValues { invite ->
                    invite.memberState.value == CoreMemberState.None // Only fetch invites we haven't joined yet
                }

                // Dispatch a fetch action for each pending invite
                activeInvites.forEach { (_, invite) ->
                    api.store.dispatch(
                        Action(
                            body = GetConversationRequest(invite.conversationId),
                            meta = ActionMeta(entityId = invite.rtcId)
                        )
                    )
                }
            }
        } else {
            cachedSessionId.element = null
        }

        // Example: cached s1, then connected with s2, cleans up and stores s2; a later run with s2
        // does nothing. When disconnected, the reset to null is overwritten here with the current
        // id.
        if (cachedSessionId.element != (sessionState.sessionStatus.value as SessionStatus).id) {
            cachedSessionId.element = (sessionState.sessionStatus.value as SessionStatus).id
        }
    }
}
