/*
 * Drives the client core's voice session end to end through a CoreClient whose socket is
 * RecordingSocket and whose HTTP client always fails, so every server answer enters by calling the
 * socket's delegate. Each test either creates a session or calls the session API with none, then
 * feeds connection statuses and raw JSON events through RecordingSocket and fires its captured
 * response timer by hand. Assertions read what the client asked of the socket (connects, query,
 * session ids, disconnects) and what the createSession callback or the SessionListener received.
 * The SetConfig dispatch in init runs before any test body, and JUnit builds a fresh instance, and
 * so a fresh client and socket, for each test.
 */
package com.solvidor.clientcore.core

import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.api.SessionListener
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientResponse
import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate
import com.solvidor.clientcore.core.reducers.SetConfig
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): the voice SDK's session, as the client core's store joins it (middlewares, then the
 * session reducer, then the session API's subscriptions). The socket is a recording double; the server's answers
 * come in through the delegate the socket middleware registers.
 */
class CoreClientSessionTest {

    /**
     * Shared with the client, so its recorded calls are the only view the tests have of what the
     * client did on the socket.
     */
    private val socket = RecordingSocket()
    /**
     * NoHttp fails every request at once, so a test can get a server answer only through the
     * socket double.
     */
    private val client = CoreClient.Builder().logger(LoggerAdapter(LoggingLevel.Error, emptyList(), true))
        .socket(socket).http(NoHttp).build()
    /**
     * Each createSession callback appends one (error, session id) pair; tests that use single()
     * also prove the callback ran exactly once.
     */
    private val results = mutableListOf<Pair<Exception?, String?>>()

    /**
     * Puts the endpoints and flags into the store before any session call, so each test starts
     * from a configured client.
     */
    init {
        client.dispatch(SetConfig("wss://ws.test", "/v2/sessions", "https://api.test", true, "android", "35", "voice",
            false, true, false))
    }

    /**
     * An empty token is refused before the socket is touched: connect is never called and the
     * callback gets the empty-token code.
     */
    @Test
    fun emptyTokenFailsTheSessionWithoutConnecting() {
        client.createSession("", null) { error, id -> results += error to id }

        assertEquals(0, socket.connects.size)
        assertEquals("session:error:empty-token", (results.single().first as SolvidorError).code)
    }

    /**
     * Follows the happy path: connect with the token, Connected, then a session:success frame,
     * after which the id s-1 reaches both the callback and setSocketSessionId.
     */
    @Test
    fun serverSuccessGivesTheSessionIdAndALaterTimerKeepsTheConnection() {
        client.createSession("token-1", null) { error, id -> results += error to id }
        assertEquals(listOf("token-1"), socket.connects)
        assertTrue(socket.connectQuery!!.contains("token=token-1"))

        socket.status(SocketConnectionStatus.Connected)
        socket.event("""{"type":"session:success","body":{"id":"s-1","user_id":"u-1","name":"Ana","api_key":"k"}}""")
        // Fires the verify timer only after the session is already active, to show that a late
        // timer neither fails the session nor disconnects.
        socket.timer!!.invoke()

        assertEquals(listOf<Pair<Exception?, String?>>(null to "s-1"), results)
        assertEquals(listOf("s-1"), socket.sessionIds)
        assertEquals(0, socket.disconnects)
    }

    /**
     * With no status or event between connect and the timer, the login is still pending when the
     * timer fires, so it times out.
     */
    @Test
    fun loginWithNoAnswerTimesOutAndIsCutOff() {
        client.createSession("token-1", null) { error, id -> results += error to id }

        socket.timer!!.invoke()

        assertEquals(1, socket.disconnects)
        assertEquals("session:error:timeout", (results.single().first as SolvidorError).code)
        // A timed-out login hands the callback an error and no session id.
        assertNull(results.single().second)
    }

    /**
     * The listener must be set before the drop; a server disconnect on an active session is
     * reported as TokenExpired and the client also disconnects once.
     */
    @Test
    fun serverDroppingAConnectedSessionEndsItAsAnExpiredToken() {
        val reasons = mutableListOf<SessionErrorReason>()
        client.setSessionListener(object : SessionListener {
            override fun onReconnecting() {}
            override fun onReconnection() {}
            override fun onSessionError(reason: SessionErrorReason) { reasons += reason }
        })
        client.createSession("token-1", null) { error, id -> results += error to id }
        socket.status(SocketConnectionStatus.Connected)
        socket.event("""{"type":"session:success","body":{"id":"s-1","user_id":"u-1","name":"Ana","api_key":"k"}}""")

        socket.status(SocketConnectionStatus.Disconnected, SocketConnectionFailedReason.ServerDisconnected)

        assertEquals(listOf(SessionErrorReason.TokenExpired), reasons)
        assertEquals(1, socket.disconnects)
    }

    /**
     * Neither call reaches the socket; both fail at once with the same no-active-session code.
     */
    @Test
    fun deletingOrRefreshingWithNoSessionIsRefused() {
        val errors = mutableListOf<Exception?>()

        client.deleteSession { errors += it }
        client.refreshSession("token-2") { errors += it }

        assertEquals(listOf("session:error:no-active-session", "session:error:no-active-session"),
            errors.map { (it as SolvidorError).code })
        assertEquals(0, socket.disconnects)
    }

    @Test
    fun aPushOfAConversationEventTypeThatTheCoreDoesNotHandleIsNoEvent() {
        // message:seen is a conversation event the core does not handle, so parsing gives null
        // instead of throwing.
        assertNull(client.parsePushConversationEvent("""{"event_type":"message:seen","conversation_id":"conv-1","id":3}"""))
    }

    /**
     * Reconnecting then Connected, with no retry count, and then a timer that makes the store
     * update once more; onReconnection must still be counted only once.
     */
    @Test
    fun aReconnectionWithNoRetryCountIsToldOnceThoughTheStoreUpdatesAgain() {
        var reconnections = 0
        client.setSessionListener(object : SessionListener {
            override fun onReconnecting() {}
            override fun onReconnection() { reconnections++ }
            override fun onSessionError(reason: SessionErrorReason) {}
        })
        client.createSession("token-1", null) { error, id -> results += error to id }
        socket.status(SocketConnectionStatus.Connected)
        socket.event("""{"type":"session:success","body":{"id":"s-1","user_id":"u-1","name":"Ana","api_key":"k"}}""")

        socket.status(SocketConnectionStatus.Reconnecting)
        socket.status(SocketConnectionStatus.Connected)
        socket.timer!!.invoke()

        assertEquals(1, reconnections)
    }

    /**
     * Uses the android_core SocketClient itself, not the interface, emitting before any connection
     * exists.
     */
    @OptIn(InternalSolvidorAPI::class)
    @Test
    fun aRequestSentWithNoSocketIsReportedAsFailed() {
        val executor = Executors.newSingleThreadExecutor()
        com.solvidor.android_core.SocketClient(executor).emit("session:logout", null) { error, _ -> results += error to null }
        // shutdown plus awaitTermination lets the queued emit finish, for up to 5 seconds, so its
        // callback has run before single() checks that exactly one result arrived.
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)

        assertNotNull(results.single().first)
    }

    /**
     * Records what the client asks of the socket; tests drive the client back through the delegate
     * via status and event.
     */
    private class RecordingSocket : SocketClient {
        override var delegate: SocketClientDelegate? = null
        val connects = mutableListOf<String>()
        var connectQuery: String? = null
        val sessionIds = mutableListOf<String>()
        var disconnects = 0
        /**
         * Keeps only the latest callback handed to startVerifyResponseTimer; invoking it stands
         * for the timer running out.
         */
        var timer: (() -> Unit)? = null

        /**
         * Uses delegate!!, so it throws if no delegate has been registered; it stamps the status
         * with the current time and passes null as the last argument.
         */
        fun status(status: SocketConnectionStatus, reason: SocketConnectionFailedReason? = null) =
            delegate!!.didReceiveNewSocketConnectionStatusEvent(status, reason, System.currentTimeMillis(), null)

        /**
         * Wraps raw JSON in UnknownSocketEvent, so the client decodes the frame itself.
         */
        fun event(json: String) = delegate!!.didReceiveNewSocketEvent(UnknownSocketEvent(json))

        /**
         * Only the token and the query are recorded; host, path and the reconnection settings are
         * ignored.
         */
        override fun connect(host: String, path: String, reconnectionAttempts: Number, reconnectionDelay: Number,
                             randomizationFactor: Number, token: String, sessionId: String?, query: String) {
            connects += token
            connectQuery = query
        }

        override fun disconnect() { disconnects++ }
        /**
         * Never calls its callback, so anything the client sends through this socket stays
         * unanswered.
         */
        override fun emit(type: String, msg: Map<String, Any?>?, callback: (Exception?, String) -> Unit) {}
        override fun setConnectParamsSocketConfig(sessionId: String, token: String) {}
        override fun setSocketSessionId(sessionId: String) { sessionIds += sessionId }
        override fun setSocketToken(token: String) {}
        override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) { timer = callback }
    }

    /**
     * Answers every request synchronously with an HTTPClientError and no response.
     */
    private object NoHttp : HTTPClient {
        override fun request(verb: HTTPClient.HTTPMethod, url: String, headers: Map<String, String>, body: String?,
                             callback: (error: HTTPClientError?, response: HTTPClientResponse?) -> Unit) =
            callback(HTTPClientError("no server in this test"), null)
    }
}
