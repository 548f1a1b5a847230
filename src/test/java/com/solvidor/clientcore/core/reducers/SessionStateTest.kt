/*
 * Feeds actions straight into a SessionReducer and reads its state, with no client or middleware
 * in between. Helpers build the three kinds of input: decoded socket events, SocketStatus changes
 * and a SocketConnect login tagged with uuid login-1. liveSession rebuilds the reducer and brings
 * it to an active session s-1 by logging in, connecting and receiving session:success, in that
 * order. Failed logins are read through failureCode, which expects sessionStatus to be a failed
 * transition that holds a SessionError.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.SessionError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason.ClientDisconnected
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason.ClientNetworkError
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason.PingTimeout
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason.ServerDisconnected
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.utils.StateTransition
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): the voice session's state as the client core's session reducer keeps it (beyond what
 * CoreClientSessionTest drives through the client): why a live session ends when its socket drops, how retries are
 * counted while reconnecting, and which events fail a login that is still pending.
 */
class SessionStateTest {

    /**
     * ignoreUnknownKeys lets a session:success body carry fields the event type does not declare.
     */
    private val decoder = Json { ignoreUnknownKeys = true }
    /**
     * A var so that liveSession and individual tests can start over from a fresh reducer within
     * one test.
     */
    private var reducer = SessionReducer(null)

    /**
     * Each action carries a uuid; only the login sets a meaningful one, which the timer test
     * matches against.
     */
    private fun reduce(body: Actionable, uuid: String = "any") = reducer.reduce(Action(body, ActionMeta(uuid = uuid)), reducer.state)

    /**
     * The body argument is pasted right after the type, so a non-empty body must begin with a
     * comma to give valid JSON.
     */
    private fun event(type: String, body: String = "") =
        reduce(decoder.decodeFromString(SocketEvent.serializer(), """{"type":"$type"$body}"""))

    private fun status(status: SocketConnectionStatus, reason: SocketConnectionFailedReason? = null, at: Long? = null, retry: Int? = null) =
        reduce(SocketStatus(status, reason, at, retry))

    /**
     * Login uses uuid login-1, which decides which SessionTimerEvent counts as its own.
     */
    private fun login() = reduce(SocketConnect("token-1", null), uuid = "login-1")

    /**
     * Resets the reducer first, so it can be called again inside a loop without state carrying
     * over.
     */
    private fun liveSession() {
        reducer = SessionReducer(null)
        login()
        status(SocketConnectionStatus.Connected)
        event("session:success", ""","body":{"id":"s-1","user_id":"u-1","name":"Ana","api_key":"k"}""")
    }

    private fun session() = reducer.state.sessionStatus.value

    /**
     * Throws a ClassCastException if the status is not Failed, so a login that stayed pending also
     * fails the test.
     */
    private fun failureCode() = ((reducer.state.sessionStatus as StateTransition.Failed).error.second as SessionError).code

    /**
     * Each cause gets a fresh live session; PingTimeout keeps its name as the reason while
     * ClientNetworkError becomes TransportClosed.
     */
    @Test
    fun aLiveSessionDroppedByPingTimeoutOrNetworkLossEndsWithThatReason() {
        val reasons = listOf(PingTimeout, ClientNetworkError).map { cause ->
            liveSession()
            status(SocketConnectionStatus.Disconnected, cause)
            (session() as SessionStatus.Inactive).reason
        }

        assertEquals(listOf(SessionErrorReason.PingTimeout, SessionErrorReason.TransportClosed), reasons)
    }

    /**
     * A disconnect the client asked for leaves the session Active with its id.
     */
    @Test
    fun theClientsOwnDisconnectLeavesTheSessionAsItIs() {
        liveSession()

        status(SocketConnectionStatus.Disconnected, ClientDisconnected)

        assertEquals("s-1", (session() as SessionStatus.Active).id)
    }

    /**
     * timeOfFirstRetry keeps the first attempt's time, 100 and not 200, while retryNumber follows
     * the latest, 2; a server drop while reconnecting ends as TransportClosed, not TokenExpired.
     */
    @Test
    fun retriesAreCountedFromTheFirstAndADropWhileReconnectingClosesTheTransport() {
        liveSession()
        status(SocketConnectionStatus.Reconnecting, at = 100, retry = 1)
        status(SocketConnectionStatus.Reconnecting, at = 200, retry = 2)
        assertEquals(listOf<Any?>(100L, 2), listOf(reducer.state.timeOfFirstRetry, reducer.state.retryNumber))

        status(SocketConnectionStatus.Disconnected, ServerDisconnected)

        assertEquals(SessionErrorReason.TransportClosed, (session() as SessionStatus.Inactive).reason)
    }

    /**
     * ClientDisconnected leaves the login pending, but a later ServerDisconnected fails it as an
     * invalid websocket transport.
     */
    @Test
    fun aPendingLoginFailsWhenTheSocketDropsUnlessTheClientClosedIt() {
        login()
        status(SocketConnectionStatus.Disconnected, ClientDisconnected)
        assertTrue(reducer.state.sessionStatus is StateTransition.Pending)

        status(SocketConnectionStatus.Disconnected, ServerDisconnected)
        assertEquals("session:error:websocket-transport-invalid", failureCode())
    }

    /**
     * Each refusal needs its own fresh reducer and login; the server's event types map to session
     * error codes that differ from the types themselves.
     */
    @Test
    fun theServerRefusingALoginFailsItWithItsReason() {
        login()
        event("system:error:invalid-token")
        assertEquals("session:error:invalid-token", failureCode())

        reducer = SessionReducer(null)
        login()
        event("session:error:max-open-sessions")
        assertEquals("session:error:max-open-sessions-permitted", failureCode())
    }

    /**
     * A timer whose action uuid is login-0 is ignored; only the one that carries login-1, the
     * pending login's uuid, times it out.
     */
    @Test
    fun onlyTheTimerOfThePendingLoginFailsIt() {
        login()
        reduce(SessionTimerEvent(Action(SocketConnect("token-0", null), ActionMeta(uuid = "login-0"))))
        assertTrue(reducer.state.sessionStatus is StateTransition.Pending)

        reduce(SessionTimerEvent(Action(SocketConnect("token-1", null), ActionMeta(uuid = "login-1"))))
        assertEquals("session:error:timeout", failureCode())
    }
}
