/*
 * Drives the session lifecycle through a Redux store: each public method reads the current
 * SessionState, registers a one-shot subscription that waits for the outcome, and then dispatches
 * the actions that start the work. Each wait subscription is registered before the dispatch it
 * waits on. A permanent subscription created in init watches connection-status changes, forwards
 * them to the session listener and publishes reconnection timing metrics. The store and the single
 * _sessionListener are the only state shared across methods.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.MetricsWsReconnectionTime
import com.solvidor.clientcore.core.actions.MetricsWsReconnectionTimeReq
import com.solvidor.clientcore.core.actions.SessionNoActiveSessionError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketConnectionStatusWrapper
import com.solvidor.clientcore.core.actions.SocketDisconnect
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketSetSessionId
import com.solvidor.clientcore.core.actions.UpdateSessionRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import com.solvidor.clientcore.utils.StateTransition

/**
 * Internal implementation of [SessionAPI].
 *
 * Manages the session lifecycle by listening to Redux state changes and dispatching actions
 * to create, delete, and refresh the underlying WebSocket session. Handles reconnection
 * events by dispatching metrics after successful recovery.
 */
internal class SessionAPIImpl(
    val store: Store,
    loggerAdapter: LoggerAdapter,
) : SessionAPI {

    private val logger = loggerAdapter.withTopic(Topic.Api.Session)

    init {
        store.subscribe(SessionReducer::class) {
            // Captured by the subscription closure, so it survives between notifications and
            // records the last connection state that was acted on; it starts null, so the first
            // notification is never filtered out.
            var lastConnectionStatus: SocketConnectionStatusWrapper? = null

            // Watch for connection state changes to emit listener callbacks and send metrics
            StoredSubscription {
                val state = store.getState(SessionReducer::class) as SessionState
                val connectionStatusWrapper = state.connectionStatus
                val sessionStatus = state.sessionStatus

                // Only a change of the connection enum is handled. States that fall into the else
                // branch never update this value, so a return to the last recorded state after one
                // of them is still ignored.
                if (lastConnectionStatus?.state == connectionStatusWrapper.state)
                    return@StoredSubscription

                when (connectionStatusWrapper.state) {
                    SocketConnectionStatus.Reconnecting -> {
                        // The listener hears about reconnecting only when a session has been
                        // resolved, but the state is recorded either way.
                        if (sessionStatus is StateTransition.Resolved) {
                            _sessionListener?.onReconnecting()
                        }
                        lastConnectionStatus = connectionStatusWrapper
                    }

                    SocketConnectionStatus.Connected -> {
                        if (sessionStatus is StateTransition.Resolved) {
                            _sessionListener?.onReconnection()
                            // This is recorded before the early returns below, so a missing metric
                            // field still marks Connected as handled.
                            lastConnectionStatus = connectionStatusWrapper

                            // Metrics are sent only when the session id, the first-retry time and
                            // the retry count are all present. For example, a timestamp of 10500
                            // and a first retry at 10000 report 500 along with the retry count.
                            val sessionId = (sessionStatus.value as SessionStatus).id ?: return@StoredSubscription
                            val firstRetry = state.timeOfFirstRetry ?: return@StoredSubscription
                            val retries = state.retryNumber ?: return@StoredSubscription

                            store.dispatch(
                                Action(
                                    MetricsWsReconnectionTimeReq(
                                        sessionId,
                                        generateTimeStamp().toLong() - firstRetry.toLong(),
                                        retries,
                                        "TIME_TO_RECONNECT_SUCCESS"
                                    ),
                                    ActionMeta(callback = { result ->
                                        when (result) {
                                            is MetricsWsReconnectionTime -> {
                                                // A successful metrics response is followed by
                                                // MetricsSuccessfullySent, while a failure is only
                                                // logged and never reaches the listener.
                                                store.dispatch(Action(MetricsSuccessfullySent(null, null)))
                                            }
                                            is Exception -> {
                                                logger.e("Failed to publish socket reconnection metrics $result")
                                            }
                                        }
                                    })
                                )
                            )
                        }
                        // This covers a Connected state without a resolved session, which still
                        // counts as handled.
                        lastConnectionStatus = connectionStatusWrapper
                    }

                    SocketConnectionStatus.Disconnected -> {
                        (sessionStatus.value as SessionStatus).reason?.let {
                            store.dispatch(Action(DeleteSession))
                            store.dispatch(Action(SocketDisconnect))
                            _sessionListener?.onSessionError(it)
                        }
                        lastConnectionStatus = connectionStatusWrapper
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Subscribes to [SessionState] changes and invokes [callback] once the session is resolved
     * or rejected. On success, also dispatches [SocketSetSessionId] to store the ID.
     */
    private fun onCreateSession(callback: (Exception?, String?) -> Unit) {
        // The variable is declared first so the subscription lambda can call the unsubscribe
        // function that subscribe returns, which makes the wait one-shot.
        var cleanup: (() -> Unit)? = null
        cleanup = store.subscribe(SessionReducer::class) {
            StoredSubscription {
                val state = store.getState(SessionReducer::class) as SessionState
                when (val sessionStatus = state.sessionStatus) {
                    is StateTransition.Failed<SessionStatus> -> {
                        // The subscription is removed before anything else so the callback runs at
                        // most once. A socket that is still connected is closed after a failed
                        // creation.
                        cleanup?.invoke()
                        if (state.connectionStatus.state == SocketConnectionStatus.Connected) {
                            store.dispatch(Action(SocketDisconnect))
                        }
                        invokeCallbackWithError(sessionStatus.error.second, callback)
                    }
                    is StateTransition.Resolved<SessionStatus> -> {
                        cleanup?.invoke()
                        // The caller gets the id before SocketSetSessionId is dispatched, and that
                        // dispatch happens only when the id is non-null.
                        callback(null, sessionStatus.value.id)
                        sessionStatus.value.id?.let { sessionId ->
                            store.dispatch(Action(SocketSetSessionId(sessionId)))
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onDeleteSession(callback: (Exception?) -> Unit) {
        var cleanup: (() -> Unit)? = null

        cleanup = store.subscribe(SessionReducer::class) {
            // This value is read once, when the subscription is set up, which is before
            // deleteSession dispatches its actions. The callback therefore fires only on an actual
            // transition into Disconnected with no session id.
            val initPrevState = (store.getState(SessionReducer::class) as SessionState).connectionStatus.state

            StoredSubscription {
                val state = store.getState(SessionReducer::class) as SessionState
                if ((state.sessionStatus.value as SessionStatus).id == null
                    && state.connectionStatus.state == SocketConnectionStatus.Disconnected
                    && state.connectionStatus.state != initPrevState
                ) {
                    cleanup?.invoke()
                    callback(null)
                }
            }
        }
    }

    private fun onDeleteSessionClientDisconnect(callback: (Exception?) -> Unit) {
        var cleanup: (() -> Unit)? = null

        cleanup = store.subscribe(SessionReducer::class) {
            StoredSubscription {
                val state = store.getState(SessionReducer::class) as SessionState

                val reason = state.reason
                // The wait completes only when the reducer reports ClientDisconnected as the
                // failure reason. No other reason ends it.
                if (reason == SocketConnectionFailedReason.ClientDisconnected) {
                    cleanup?.invoke()
                    callback(null)
                }
            }
        }
    }

    override fun createSession(token: String, sessionId: String?, callback: (Exception?, String?) -> Unit) {
        val storedSessionId =
            ((store.getState(SessionReducer::class) as SessionState).sessionStatus.value as SessionStatus).id
        // An existing session is torn down first, and reconnecting waits until the
        // client-initiated disconnect is observed. Only then is the creation wait registered and
        // SocketConnect dispatched.
        if (storedSessionId != null) {
            onDeleteSessionClientDisconnect { err ->
                if (err != null) {
                    return@onDeleteSessionClientDisconnect invokeCallbackWithError(SessionNoActiveSessionError(), callback)
                } else {
                    onCreateSession(callback)
                    store.dispatch(Action(SocketConnect(token, sessionId)))
                }
            }
            store.dispatch(Action(DeleteSession))
            store.dispatch(Action(SocketDisconnect))
            // The return stops the unconditional connect below from running alongside the
            // teardown.
            return
        }

        onCreateSession(callback)
        store.dispatch(Action(SocketConnect(token, sessionId)))
    }

    override fun deleteSession(callback: (Exception?) -> Unit) {
        val storedSessionId =
            ((store.getState(SessionReducer::class) as SessionState).sessionStatus.value as SessionStatus).id
        // Without a stored session id there is nothing to delete, so the callback gets
        // SessionNoActiveSessionError and nothing is dispatched.
        if (storedSessionId == null) {
            return invokeCallbackWithError(SessionNoActiveSessionError(), callback)
        }

        onDeleteSession(callback)
        store.dispatch(Action(DeleteSession))
        store.dispatch(Action(SocketDisconnect))
    }

    override fun refreshSession(token: String, callback: (Exception?) -> Unit) {
        val sessionId =
            ((store.getState(SessionReducer::class) as SessionState).sessionStatus.value as SessionStatus).id
                ?: return invokeCallbackWithError(SessionNoActiveSessionError(), callback)

        store.dispatch(
            Action(
                UpdateSessionRequest(sessionId, token),
                ActionMeta(callback = { result ->
                    when (result) {
                        is Exception -> invokeCallbackWithError(result, callback)
                        else -> {
                            // Any non-exception result counts as success. The socket's session is
                            // updated with the new token before the caller is told.
                            store.dispatch(Action(SocketSetSession(sessionId, token)))
                            callback(null)
                        }
                    }
                })
            )
        )
    }

    /**
     * This holds a single listener that each call to setSessionListener replaces. Until one is
     * set, all listener notifications in init are skipped.
     */
    private var _sessionListener: SessionListener? = null

    override fun setSessionListener(listener: SessionListener) {
        _sessionListener = listener
    }
}
