/*
 * Connects a Redux-style store to a socket client in both directions. When the middleware is
 * built, it registers a delegate that turns the client's status changes and raw events into store
 * actions. It then returns the chain function. For each action, that function reads config state,
 * turns socket-related action bodies into client calls, and then passes the action to next, even
 * when handling threw. A connect starts a response timer whose SessionTimerEvent later drops the
 * connection if the session is still pending, so those two branches work as a pair.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.redux.Dispatch
import com.solvidor.clientcore.redux.Middleware
import com.solvidor.clientcore.BuildKonfig
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketDisconnect
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketSetSessionId
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.StateTransition

fun SocketConnectionMiddleware(
    store: Store,
    ws: SocketClient,
    logger: TopicLoggerAdapter
): Middleware {

    // The delegate is set once, when the middleware is built, and overwrites whatever ws.delegate
    // held before.
    ws.delegate = (object : SocketClientDelegate {
        override fun didReceiveNewSocketConnectionStatusEvent(
            type: SocketConnectionStatus,
            reason: SocketConnectionFailedReason?,
            timestamp: Number,
            retryNumber: Int?
        ) {
            // Each status callback becomes a SocketStatus action, and the retry number is passed
            // on as given, null included.
            store.dispatch(
                Action(
                    SocketStatus(
                        type,
                        reason,
                        timestamp,
                        retryNumber
                    )
                )
            )
        }

        override fun didReceiveNewSocketEvent(event: UnknownSocketEvent) {
            // Events the client does not recognise are dispatched unchanged.
            store.dispatch(Action(event))
        }
    })

    return { next: Dispatch ->
        { action: Action<*> ->
            logger.v(action) { "" }

            // This read sits outside the try, so a failure here skips both the error report and
            // the call to next.
            val state: ConfigState = store.getState(ConfigReducer::class)

            try {
                when (val actionBody = action.body) {
                    is SocketConnect -> {
                        val wsHost = state.wsHost
                        val wsPath = state.wsPath
                        // Only parameters with a value end up in the connection query
                        val query = mapOf(
                            "session_version" to "0.0.3",
                            "token" to actionBody.token,
                            "SDK_version" to BuildKonfig.releaseVersion,
                            "SDK_name" to state.sdkName,
                            "acknowledge_events" to "true",
                            "session_id" to actionBody.sessionId,
                            "OS_family" to state.osFamily,
                            "OS_revision" to state.osRevision
                        ).filterValues { it != null }.let { map ->
                            map.entries.joinToString("&") { (key, value) ->
                                "$key=$value"
                            }
                        }
                        when {
                            // The checks run in order, so an empty token wins over a missing host
                            // or path and produces an error action rather than a warning.
                            actionBody.token == "" -> {
                                store.dispatch(Action(SocketConnectEmptyTokenError))
                            }

                            // A missing host or path only logs a warning: nothing is dispatched
                            // and the client is not touched.
                            wsHost == null -> {
                                logger.w {"SocketConnect host null, login ignored $wsHost, $wsPath" }
                            }

                            wsPath == null -> {
                                logger.w { "SocketConnect path null, login ignored $wsHost, $wsPath" }

                            }

                            else -> {
                                // SocketConfig supplies the reconnection settings read inside this
                                // block. For example, token abc with a null session id drops the
                                // session_id pair, so the query becomes
                                // session_version=0.0.3&token=abc&SDK_version=… in map order.
                                with(SocketConfig(query, wsPath)) {
                                    ws.connect(
                                        wsHost,
                                        wsPath,
                                        reconnectionAttempts,
                                        reconnectionDelay,
                                        randomizationFactor,
                                        actionBody.token,
                                        actionBody.sessionId,
                                        query
                                    )
                                    // After the 5000 delay, the original SocketConnect is
                                    // dispatched again inside a SessionTimerEvent, which the
                                    // branch below handles.
                                    ws.startVerifyResponseTimer(5000) {
                                        store.dispatch(Action(SessionTimerEvent(action)))
                                    }
                                }
                            }
                        }
                    }

                    is SocketSetSessionId -> {
                        ws.setSocketSessionId(actionBody.sessionId)
                    }

                    is SocketSetSession -> {
                        ws.setConnectParamsSocketConfig(actionBody.sessionId, actionBody.token)
                    }

                    is SocketDisconnect -> {
                        // The middleware dispatches the Disconnected status itself, right after
                        // the client call, with reason ClientDisconnected and no retry number.
                        ws.disconnect()
                        store.dispatch(
                            Action(
                                SocketStatus(
                                    SocketConnectionStatus.Disconnected,
                                    SocketConnectionFailedReason.ClientDisconnected,
                                    timestamp = generateTimeStamp(),
                                    null
                                )
                            )
                        )
                    }

                    is TimeoutAction -> {
                        // After the delay, the callback action is dispatched with the triggering
                        // action's meta copied over.
                        ws.startVerifyResponseTimer(actionBody.delay) {
                            store.dispatch(
                                Action(actionBody.callbackAction, action.meta)
                            )
                        }
                    }

                    is SessionTimerEvent -> {
                        // Only a Pending session status leads to a disconnect; with any other
                        // status the timer event has no effect here.
                        if (store.getState(SessionReducer::class).sessionStatus is StateTransition.Pending) {
                            ws.disconnect()
                        }
                    }
                }

            } catch (e: Exception) {
                // Any exception from the branches above is logged and then reported as an
                // ErrorReport that wraps the failing action.
                logger.e{"ERROR --> $e"}
                store.dispatch(
                    Action(ErrorReport(e, action))
                )
            }
            // This line runs whether a branch matched, did nothing or threw, so each action that
            // gets past the config read goes on down the chain.
            next(action)
        }
    }
}
