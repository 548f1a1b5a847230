/*
 * Builds the store subscription that takes one leg's call through media setup. On each run it
 * looks up the call by legId and branches on its media state. Closed or Disconnected cancels and
 * dispatches CallCleanup. Failed cancels, reports MediaTimeout and cleans up. Connected cancels
 * and dispatches an AppKnockingRequest, whose ActionMeta result either reports the error or
 * installs a second subscription in the shared cancel ref. That second subscription waits for the
 * member to join or for media to fail.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.api.errors.MediaTimeout
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

@PublishedApi
internal class ServerCallSubscriptionFactory(
    private val voiceAPI: VoiceAPIImpl,
    private val legId: String,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>,
    private val callback: (Exception?, String?) -> Unit
) : (() -> StoredSubscription)
{
    override fun invoke() = StoredSubscription {
        val call = (voiceAPI.store.getState(CallReducer::class) as CallState).calls[legId]
        // A missing call, or any media state not listed, does nothing, so the subscription is left
        // in place for the next run.
        if (call != null) when (call.mediaState) {
            MediaConnectionState.Closed, MediaConnectionState.Disconnected -> {
                voiceAPI.logger.w { "Unexpected Media Connection Transition during setup" }
                // Closed or Disconnected during setup is logged and cleaned up without calling the
                // callback from this branch.
                cancel.element?.invoke()
                voiceAPI.store.dispatch(Action(CallCleanup(legId)))
            }
            MediaConnectionState.Connected -> {
                // The current subscription is cancelled before the knocking request, so cancel is
                // free to hold the join subscription created below.
                cancel.element?.invoke()

                // Media is up: send the knocking request, then wait for the member to join
                voiceAPI.store.dispatch(
                    Action(
                        AppKnockingRequest(
                            from = call.from,
                            to = PhoneChannelEndpoint(call.customData?.get("to") as? String ?: ""),
                            legId = legId,
                            context = call.customData
                        ),
                        ActionMeta(entityId = call.id) { res1 ->
                            if (res1 is Exception) {
                                // A failed knocking request is recorded on the call with
                                // CallKnockingRequestFailure before the error reaches the
                                // callback, and no join subscription is created.
                                voiceAPI.store.dispatch(
                                    Action(CallKnockingRequestFailure(call.id, res1))
                                )
                                res1.invokeCallbackWithError(callback)
                                return@ActionMeta
                            }

                            // Storing the new subscription's cancel function lets both of its
                            // outcomes unsubscribe themselves.
                            cancel.element = voiceAPI.store.subscribe(CallReducer::class) {
                                StoredSubscription {
                                    // Each outcome cancels first, so later store changes do not
                                    // report again. Success passes legId with a null error.
                                    when (call.mediaState) {
                                        MediaConnectionState.Failed -> {
                                            cancel.element?.invoke()
                                            MediaTimeout().invokeCallbackWithError(callback)
                                            voiceAPI.store.dispatch(Action(CallCleanup(legId)))
                                        }
                                        else -> if (call.memberState.value is CoreMemberState.Joined) {
                                            cancel.element?.invoke()
                                            callback(null, legId)
                                        }
                                    }
                                }
                            }
                        }
                    )
                )
            }
            MediaConnectionState.Failed -> {
                // Failure before the knocking request ends the same way as failure after it:
                // cancel, MediaTimeout to the callback, then CallCleanup.
                cancel.element?.invoke()
                MediaTimeout().invokeCallbackWithError(callback)
                voiceAPI.store.dispatch(Action(CallCleanup(legId)))
            }
            else -> {}
        }
    }
}
