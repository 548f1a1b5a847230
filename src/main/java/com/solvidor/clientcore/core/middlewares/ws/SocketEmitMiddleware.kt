/*
 * For actions whose body is a SocketEmitAction, this middleware emits the encoded body, keyed with
 * the action's meta uuid as tid, on the action's event name through the socket client. It
 * dispatches an ErrorReport when emit throws, when the callback gets an error, or when the
 * callback gets a null response. Every action is passed on to next afterwards, whether or not
 * emitting succeeded.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.redux.Middleware
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.SocketEmitAction
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

/*
 * This middleware will be responsible for any outgoing action request over the web socket
 * */
internal fun SocketEmitMiddleware(
    store: Store,
    ws: SocketClient,
    logger: TopicLoggerAdapter
): Middleware = {
    next ->
    { action ->
        logger.v(action) { "" }
        if (action.body is SocketEmitAction) {
            // Runs when emit reports back. An error takes precedence over the response check, and
            // a non-null response is only logged, so success dispatches nothing.
            val callback = fun(error: Exception?, response: String?) {
                logger.d { "RESPONSE\n $response" }
                if (error != null) {
                    logger.e { "Request Error" }
                    store.dispatch(Action(ErrorReport(error, action)))
                } else if (response == null) {
                    logger.e { "Response Error" }
                    val err =
                        Exception("INVALID RESPONSE")
                    store.dispatch(Action(ErrorReport(err, action)))
                }
            }

            try {
                val payload = mapOf(
                    "tid" to action.meta.uuid,
                    "body" to (action.body as SocketEmitAction).encode()
                )
                ws.emit(
                    (action.body as SocketEmitAction).eventName(),
                    payload,
                    callback
                )
            } catch (ex: Exception) {
                logger.e { "Error in emitting over websocket" }
                store.dispatch(Action(ErrorReport(ex, action)))
            }
        }
        // Reached for every action, even after a failed emit, so downstream middleware still sees
        // the request.
        next(action)
    }
}
