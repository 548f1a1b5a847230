/*
 * Handles the outcome of a reconnection attempt for one call. A String result counts as success
 * and dispatches CallReconnectSuccess. Any other result is acted on only while the call is
 * Reconnecting. In that case the handler either schedules a CallReconnectionRetry through a
 * TimeoutAction or dispatches CallReconnectFailure.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

@PublishedApi
internal class ReconnectActionHandler(
    private val store: Store,
    private val updatedCall: Call
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {

        if (result is String) {
            store.dispatch(Action(CallReconnectSuccess(updatedCall.id)))
            return
        }

        // If the connectivity state is anything other than Reconnecting, a non-String result is
        // dropped and nothing is dispatched.
        with(updatedCall.callConnectivityState) {
            if (this is CallConnectivityState.Reconnecting) {

                val retryCount = retryCount
                // A failure that is not a CSError, such as another Exception or null, leaves error
                // null and is therefore retried.
                val error = result as? CSError

                // Retry after a delay unless the retry limit is reached or the server reported an error
                if (retryCount != 5 && error == null) {
                    // Example: with retryCount 2 and no CSError, a retry is dispatched with 3000
                    // as the TimeoutAction delay argument. With retryCount 5, or any CSError,
                    // control falls through to CallReconnectFailure.
                    store.dispatch(
                        Action(
                            TimeoutAction(
                                CallReconnectionRetry(updatedCall.id),
                                3000
                            )
                        )
                    )
                    return
                }

                store.dispatch(
                    Action(
                        CallReconnectFailure(updatedCall.id)
                    )
                )
            }
        }
    }
}
