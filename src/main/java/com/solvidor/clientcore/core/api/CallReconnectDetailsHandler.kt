package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.actions.GetMember
import com.solvidor.clientcore.core.api.errors.MemberNotInConversation
import com.solvidor.clientcore.core.api.errors.NoConversationFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.MemberState
import com.solvidor.clientcore.redux.Action

/**
 * Handles the member lookup for a call being reconnected: dispatches a reconnect when the
 * member has joined, otherwise reports the error and, if no member was found, cleans up the call.
 *
 * @param legId The ID of the call to reconnect to.
 */
internal class CallReconnectDetailsHandler(
    private val voiceApi: VoiceAPIImpl,
    private val legId: String,
    private val legResponse: Any?,
    private val callback: (Exception?) -> Unit
) : (Any?) -> Unit {
    override operator fun invoke(membersResponse: Any?) {
        // Anything other than a GetMember means the member lookup failed. The error is reported
        // first, then the call is cleaned up.
        if(membersResponse !is GetMember) {
            invokeCallbackWithError(NoConversationFound(), callback)
            voiceApi.store.dispatch(Action(body = CallCleanup(legId)))
        } else {
            when(membersResponse.state) {
                // Only a joined member is reconnected. legResponse must then be a GetLeg, because
                // the cast throws otherwise.
                MemberState.JOINED -> voiceApi.store.dispatch(
                    Action(
                        body = CallReconnect(
                            callId = legId,
                            from = membersResponse.id,
                            conversationId = (legResponse as GetLeg).conversation_id
                        )
                    )
                )
                else -> {
                    // A member in any other state only gets an error. Unlike a failed lookup, the
                    // call is not cleaned up.
                    invokeCallbackWithError(MemberNotInConversation(), callback)
                }
            }
        }
    }
}
