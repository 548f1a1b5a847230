/*
 * Routes each incoming action to the matching SessionState.update overload, chosen by the runtime
 * type of the action body. Each overload changes the state object it is given in place and returns
 * that same object. Any other body type yields null. For the two connect actions, the action's
 * meta uuid is passed along so the resulting pending session can later be matched by a timer
 * event.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.AuthorizationErrorEvent
import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.SessionExpiredTokenEvent
import com.solvidor.clientcore.core.actions.SessionInvalidEvent
import com.solvidor.clientcore.core.actions.SessionInvalidTokenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

/**
 * The initial state defaults to a fresh SessionState, and the base Reducer receives the optional
 * logger.
 */
internal class SessionReducer(
    logger: TopicLoggerAdapter?,
    override var state: SessionState = SessionState()
) : Reducer<SessionState>(logger) {
    init {
        // The log goes through SessionState's overridden toString rather than the data-class
        // default.
        logger?.v { "STATE INIT: ${this.state}" }
    }

    /**
     * A data-class copy is shallow, so the copy shares its field values with the original; only
     * the top-level fields are duplicated.
     */
    override fun copyState(): SessionState = state.copy()
    /**
     * The state parameter shadows the state property, and every branch mutates and returns that
     * parameter object.
     */
    override fun reduce(action: Action<*>, state: SessionState): SessionState? {

        return when (action.body) {
            is SocketStatus -> state.update(action.body as SocketStatus)
            is SocketConnect -> state.update(action.body as SocketConnect, action.meta.uuid)
            is SocketConnectEmptyTokenError -> state.update(
                action.body as SocketConnectEmptyTokenError,
                action.meta.uuid
            )

            is SessionSuccessEvent -> state.update(action.body as SessionSuccessEvent)
            is DeleteSession -> state.update(action.body as DeleteSession)
            is SocketSetSession -> state.update(action.body as SocketSetSession)
            is SessionTimerEvent -> state.update(action.body as SessionTimerEvent)
            is SessionInvalidTokenEvent -> state.update(action.body as SessionInvalidTokenEvent)
            is SessionInvalidEvent -> state.update(action.body as SessionInvalidEvent)
            is SessionExpiredTokenEvent -> state.update(action.body as SessionExpiredTokenEvent)
            is SessionMaxOpenEvent -> state.update(action.body as SessionMaxOpenEvent)
            is AuthorizationErrorEvent -> state.update(action.body as AuthorizationErrorEvent)
            is MemberInvitedEvent -> state.update(action.body as MemberInvitedEvent)
            is MemberJoinedEvent -> state.update(action.body as MemberJoinedEvent)
            is MetricsSuccessfullySent -> state.update(action.body as MetricsSuccessfullySent)
            else -> null
        }
    }
}
