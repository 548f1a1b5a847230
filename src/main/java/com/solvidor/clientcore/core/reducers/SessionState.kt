/*
 * Holds the client's session and socket-connection state and applies one update overload per
 * action type. Each overload mutates this instance and returns it; SessionReducer picks the
 * overload by action body type. Session progress lives in sessionStatus as a StateTransition that
 * moves between pending, resolved and failed through toPending, toResolved and toFailed.
 * connectionStatus, the retry counters, reason, token and applicationId record socket and
 * membership details. The SocketStatus handler reads the previous connectionStatus before
 * replacing it, so the order of socket events decides how a disconnect is classified.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.AuthorizationError
import com.solvidor.clientcore.core.actions.AuthorizationErrorEvent
import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.SessionEmptyTokenError
import com.solvidor.clientcore.core.actions.SessionExpiredTokenError
import com.solvidor.clientcore.core.actions.SessionExpiredTokenEvent
import com.solvidor.clientcore.core.actions.SessionInvalidError
import com.solvidor.clientcore.core.actions.SessionInvalidEvent
import com.solvidor.clientcore.core.actions.SessionInvalidTokenError
import com.solvidor.clientcore.core.actions.SessionInvalidTokenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenSessions
import com.solvidor.clientcore.core.actions.SessionSocketTransportError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SessionTimeoutError
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketConnectionStatusWrapper
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toMaskedString
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved

/**
 * Every field is a var so the update overloads can change this instance directly instead of
 * building a new one.
 */
internal data class SessionState(
    var sessionStatus: StateTransition<SessionStatus> = StateTransition.Resolved(SessionStatus.None),
    var connectionStatus: SocketConnectionStatusWrapper = SocketConnectionStatusWrapper(
        SocketConnectionStatus.Disconnected,
        null
    ),
    var timeOfFirstRetry: Number? = null,
    var retryNumber: Int? = null,
    var reason: SocketConnectionFailedReason? = null,
    var token: String? = null,
    var applicationId: String? = null
) {
    override fun toString(): String {
        // Every field is turned into a string first. A null field becomes the text "null" through
        // Kotlin's nullable toString.
        return this.toMaskedString(
            mapOf(
                "sessionStatus" to sessionStatus.toString(),
                "connectionStatus" to connectionStatus.toString(),
                "timeOfFirstRetry" to timeOfFirstRetry.toString(),
                "retryNumber" to retryNumber.toString(),
                "reason" to reason.toString(),
                "token" to token.toString(),
                "applicationId" to applicationId.toString()
            )
        )
    }

    fun update(action: SocketConnect, uuid: String): SessionState {
        // The Active value is a placeholder with an empty id and user. The SocketStatus handler
        // later treats an empty id as meaning no live session yet. The uuid is handed to toPending
        // so that SessionTimerEvent can match this request.
        sessionStatus =
            sessionStatus.toPending(SessionStatus.Active("", SessionUser("", ""), null, ""), uuid)
        token = action.token
        return this
    }

    fun update(
        action: SocketConnectEmptyTokenError,
        uuid: String
    ): SessionState {
        // The session passes through pending with None and is immediately failed with
        // SessionEmptyTokenError. Nothing on the action itself is read.
        sessionStatus = sessionStatus.toPending(SessionStatus.None, uuid)
            .toFailed(SessionEmptyTokenError())
        return this
    }

    fun update(action: MetricsSuccessfullySent): SessionState {
        // Both retry fields are copied as given, including null, replacing whatever the
        // Reconnecting branch below recorded.
        timeOfFirstRetry = action.timeOfFirstRetry
        retryNumber = action.retryNumber
        return this
    }

    fun update(action: SocketStatus): SessionState {

        // Every branch here reads connectionStatus before the final assignment at the end of the
        // method overwrites it. So "Connected" and "Reconnecting" below refer to the state before
        // this event.
        if (action.status == SocketConnectionStatus.Disconnected) {

            /* If the socket is not connected, and has a pending session,
            * set the session as failed. */
            when (val session = sessionStatus) {
                is StateTransition.Pending -> if (action.reason != SocketConnectionFailedReason.ClientDisconnected) {
                    // A pending session fails on any disconnect except one the client started
                    // itself.
                    sessionStatus =
                        sessionStatus.toFailed(SessionSocketTransportError())
                }

                is StateTransition.Resolved -> {
                    // An empty id (the connect placeholder) or a null id means there is no
                    // established session to deactivate, so only a client-initiated disconnect
                    // reason is recorded.
                    if (session.value.id == "" || sessionStatus.value.id == null) {

                        if (action.status == SocketConnectionStatus.Disconnected &&
                            action.reason == SocketConnectionFailedReason.ClientDisconnected
                        ) {
                            reason = SocketConnectionFailedReason.ClientDisconnected
                        }

                    } else {
                        // A disconnect that arrives while the socket was already reconnecting
                        // marks the session inactive with TransportClosed.
                        if (connectionStatus.state == SocketConnectionStatus.Reconnecting) {
                            sessionStatus = StateTransition.Resolved(
                                SessionStatus.Inactive(
                                    null,
                                    null,
                                    SessionErrorReason.TransportClosed
                                )
                            )
                        }
                        if (connectionStatus.state == SocketConnectionStatus.Connected) {
                            // This maps the disconnect reason onto a session error reason. For
                            // example, a previous state of Connected plus PingTimeout gives
                            // Resolved(Inactive(PingTimeout)). Reasons not listed leave
                            // sessionStatus unchanged.
                            when (action.reason) {
                                SocketConnectionFailedReason.ServerDisconnected -> {
                                    sessionStatus = StateTransition.Resolved(
                                        SessionStatus.Inactive(
                                            null,
                                            null,
                                            SessionErrorReason.TokenExpired
                                        )
                                    )
                                }

                                SocketConnectionFailedReason.PingTimeout -> {
                                    sessionStatus = StateTransition.Resolved(
                                        SessionStatus.Inactive(
                                            null,
                                            null,
                                            SessionErrorReason.PingTimeout
                                        )
                                    )
                                }

                                SocketConnectionFailedReason.ClientNetworkError -> {
                                    sessionStatus = StateTransition.Resolved(
                                        SessionStatus.Inactive(
                                            null,
                                            null,
                                            SessionErrorReason.TransportClosed

                                        )
                                    )
                                }

                                else -> {
                                    // Do nothing
                                }
                            }
                        }
                    }
                }

                // A session that has already failed stays failed.
                is StateTransition.Failed -> {}
            }
        } else if (action.status == SocketConnectionStatus.Reconnecting) {
            // The reconnect attempt number comes from the socket event.
            connectionStatus = SocketConnectionStatusWrapper(
                SocketConnectionStatus.Reconnecting,
                generateTimeStamp()
            )
            retryNumber = action.retryNumber
            // The timestamp is kept only for the first attempt of a retry run, so later
            // Reconnecting events do not move it; otherwise only MetricsSuccessfullySent
            // overwrites it.
            if (timeOfFirstRetry == null) {
                timeOfFirstRetry = action.timestamp
            }
        }

        // This always runs, so connectionStatus ends up holding this event's status with a fresh
        // timestamp whichever branch ran above.
        connectionStatus = SocketConnectionStatusWrapper(
            action.status,
            generateTimeStamp()
        )

        return this
    }

    fun update(event: SessionSuccessEvent): SessionState {
        // A previously recorded client-disconnect reason is cleared once a session is established.
        reason = null
        // The active session is built from the event body's id, user_id, name and api_key.
        sessionStatus = sessionStatus.toResolved(
            SessionStatus.Active(
                event.body.id,
                SessionUser(
                    event.body.user_id,
                    event.body.name
                ),
                apiKey = event.body.api_key
            )
        )
        return this
    }

    fun update(action: SessionTimerEvent): SessionState {
        val currentStatus = sessionStatus
        // The session fails only if it is still pending for the same request the timer was started
        // for. Stale timers and sessions that are already resolved or failed are left alone.
        if (currentStatus is StateTransition.Pending &&
            currentStatus.requestId == action.originalAction.meta.uuid
        ) {
            sessionStatus =
                sessionStatus.toFailed(SessionTimeoutError())
        }
        return this
    }

    fun update(action: SessionInvalidEvent): SessionState {
        // This handler and the four below each fail the current transition with their own error
        // type, without checking which transition the session is in first.
        sessionStatus = sessionStatus.toFailed(SessionInvalidError())
        return this
    }

    fun update(action: SessionInvalidTokenEvent): SessionState {
        sessionStatus = sessionStatus.toFailed(SessionInvalidTokenError())
        return this
    }

    fun update(action: AuthorizationErrorEvent): SessionState {
        sessionStatus = sessionStatus.toFailed(AuthorizationError())
        return this
    }

    fun update(action: SessionExpiredTokenEvent): SessionState {
        sessionStatus = sessionStatus.toFailed(SessionExpiredTokenError())
        return this
    }

    fun update(action: SessionMaxOpenEvent): SessionState {
        sessionStatus = sessionStatus.toFailed(SessionMaxOpenSessions())
        return this
    }

    fun update(action: DeleteSession): SessionState {
        token = null
        // A new Resolved(None) is assigned directly, regardless of the previous transition. Unlike
        // the token, applicationId, reason and the retry fields are kept.
        sessionStatus = StateTransition.Resolved(SessionStatus.None)
        return this
    }

    fun update(action: SocketSetSession): SessionState {
        // Only the token changes; the session status is not touched.
        token = action.token
        return this
    }

    fun update(action: MemberInvitedEvent): SessionState {
        // The invited and joined events both overwrite applicationId with the application id
        // carried by the event.
        applicationId = action.application_id
        return this
    }

    fun update(action: MemberJoinedEvent): SessionState {
        applicationId = action.application_id
        return this
    }
}
