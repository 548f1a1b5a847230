/*
 * Answers an inbound call invite. If the previous step produced an exception, or the invite has no
 * SDP offer, the callback gets an error and nothing is dispatched. Otherwise a SetupInboundCall
 * action for this call goes to the store, and AnswerCallSetupResultHandler takes over from its
 * result.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.NoOfferFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

internal class AnswerCallInviteHandler(
    private val callback: (Exception?) -> Unit,
    private val invite: Invite,
    private val voiceApi: VoiceAPIImpl,
    private val callId: String
) : (Any?) -> Unit{
    override fun invoke(it: Any?) {
        if(it is Exception) {
            invokeCallbackWithError(it, callback)
        } else {
            // A null offer ends the answer with NoOfferFound, and the return leaves invoke before
            // any setup action is built.
            invite.offer ?: run {
                invokeCallbackWithError(NoOfferFound(), callback)
                return
            }
            // The new call's RTC id is the callId given at construction, and its context is left
            // null.
            val setupAction = SetupInboundCall(
                rtcId = callId,
                conversationId = invite.conversationId,
                memberId = invite.memberId,
                from = invite.from,
                sdp = invite.offer,
                context = null
            )
            // The setup result comes back through the action meta callback, which carries the same
            // user callback forward.
            voiceApi.store.dispatch(
                action = Action(
                    body = setupAction,
                    meta = ActionMeta(
                        callback = AnswerCallSetupResultHandler(voiceApi, callback)
                    )
                )
            )
        }
    }
}
