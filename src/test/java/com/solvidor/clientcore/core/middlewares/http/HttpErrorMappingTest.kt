/*
 * Checks how the client core's HTTP middleware answers getConversation by giving a CoreClient a
 * scripted HTTPClient. The double records each request's verb and URL and answers at once with
 * whatever pair the field answer holds, so lookUp can set answer, make the call and read its
 * result on the same thread. errorOf and summary reduce each failing answer to its SolvidorError
 * type, code and message. The socket is a no-op, so HTTP is the only path that answers, and
 * SetConfig in init supplies the API base URL that the request URLs are built on.
 */
package com.solvidor.clientcore.core.middlewares.http

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationState
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate
import com.solvidor.clientcore.core.reducers.SetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): how the client core's HTTP middleware answers a conversation-service request (here the
 * conversation lookup that the voice API also makes): where the request goes, and which error each HTTP failure
 * becomes by the time it reaches the caller's callback (service down for a while, server error, refused
 * authorization, the service's own error, an unreadable error, a failed transport, no answer at all).
 */
class HttpErrorMappingTest {

    /**
     * Set by lookUp before each call and read by the double; tests run one request at a time, so a
     * single field is enough.
     */
    private var answer: Pair<HTTPClientError?, HTTPClientResponse?> = null to null
    private val requests = mutableListOf<Pair<HTTPClient.HTTPMethod, String>>()
    /**
     * Calls back before request returns, which is what lets lookUp read its result without
     * waiting.
     */
    private val http = object : HTTPClient {
        override fun request(verb: HTTPClient.HTTPMethod, url: String, headers: Map<String, String>, body: String?,
                             callback: (error: HTTPClientError?, response: HTTPClientResponse?) -> Unit) {
            requests += verb to url
            callback(answer.first, answer.second)
        }
    }
    /**
     * Built once per test instance, so the requests list holds only that test's calls.
     */
    private val client = CoreClient.Builder().logger(LoggerAdapter(LoggingLevel.Error, emptyList(), true))
        .socket(NoSocket).http(http).build()

    /**
     * The third argument is the API base; the success test expects request URLs to start with it.
     */
    init {
        client.dispatch(SetConfig("wss://ws.test", "/v2/sessions", "https://api.test", true, "android", "35", "voice",
            false, true, false))
    }

    /**
     * result!! throws if the callback has not run by the time getConversation returns, so this
     * helper works only with the synchronous double above.
     */
    private fun lookUp(error: HTTPClientError? = null, response: HTTPClientResponse? = null): Pair<Exception?, Conversation?> {
        answer = error to response
        var result: Pair<Exception?, Conversation?>? = null
        client.getConversation("conv-1") { e, conversation -> result = e to conversation }
        return result!!
    }

    /**
     * Casts to SolvidorError, so it fails at once if a non-2xx status ever reached the caller as a
     * success.
     */
    private fun errorOf(status: Int, body: String? = null) = lookUp(response = HTTPClientResponse(status, body)).first as SolvidorError

    private fun SolvidorError.summary() = listOf(type, code, message)

    /**
     * The unknown key "extra" in the body does not stop decoding, and the lookup is one GET to the
     * versioned conversations path with the id appended.
     */
    @Test
    fun aSuccessfulAnswerIsDecodedForTheCaller() {
        val (error, conversation) = lookUp(response = HTTPClientResponse(200,
            """{"id":"conv-1","name":"call","timestamp":{"created":"t"},"state":"INACTIVE","extra":1}"""))

        assertNull(error)
        assertEquals(listOf("conv-1", "call", ConversationState.INACTIVE), listOf(conversation!!.id, conversation.name, conversation.state))
        assertEquals(listOf(HTTPClient.HTTPMethod.GET to "https://api.test/v0.3/conversations/conv-1"), requests)
    }

    /**
     * 503 maps to a NETWORK_ERROR and 502 to an INTERNAL_ERROR, each with its own code and a
     * message that carries the status.
     */
    @Test
    fun aServiceDownForAWhileIsANetworkErrorAndOtherServerErrorsAreInternal() {
        assertEquals(listOf(SolvidorErrorType.NETWORK_ERROR, "internal:error:service_temp_not_available", "ServiceTempNotAvailable:503"),
            errorOf(503).summary())
        assertEquals(listOf(SolvidorErrorType.INTERNAL_ERROR, "internal:error:service_no_available", "ServiceNotAvailable:502"),
            errorOf(502).summary())
    }

    /**
     * A 401 body is appended to a fixed prefix: "expired" becomes "Authorization Error: expired".
     */
    @Test
    fun aRefusedAuthorizationCarriesTheServersText() {
        assertEquals(listOf(SolvidorErrorType.INTERNAL_ERROR, "internal:auth:authorization_error", "Authorization Error: expired"),
            errorOf(401, "expired").summary())
    }

    /**
     * A 4xx body is read as the service's code and detail; a body that cannot be read, such as
     * "<html>", gives the parsing-exception code instead.
     */
    @Test
    fun aClientErrorIsTheServicesOwnErrorWhenItCanBeRead() {
        assertEquals(listOf(SolvidorErrorType.CS_ERROR, "conversation:error:not-found", "no such conversation"),
            errorOf(404, """{"code":"conversation:error:not-found","detail":"no such conversation"}""").summary())
        assertEquals("internal:error:parsing_exception", errorOf(400, "<html>").code)
    }

    /**
     * A transport error keeps its message and has no code; a callback with neither error nor
     * response becomes the unexpected-null-value error.
     */
    @Test
    fun aFailedTransportIsANetworkErrorAndNoAnswerIsAnUnexpectedNull() {
        assertEquals(listOf(SolvidorErrorType.NETWORK_ERROR, null, "timeout"),
            (lookUp(error = HTTPClientError("timeout")).first as SolvidorError).summary())
        assertEquals("internal:error:unexpected_null_value", (lookUp().first as SolvidorError).code)
    }

    /**
     * Accepts every socket call and does nothing, so no socket event can interfere with the HTTP
     * answers.
     */
    private object NoSocket : SocketClient {
        override var delegate: SocketClientDelegate? = null
        override fun connect(host: String, path: String, reconnectionAttempts: Number, reconnectionDelay: Number,
                             randomizationFactor: Number, token: String, sessionId: String?, query: String) {}
        override fun disconnect() {}
        override fun emit(type: String, msg: Map<String, Any?>?, callback: (Exception?, String) -> Unit) {}
        override fun setConnectParamsSocketConfig(sessionId: String, token: String) {}
        override fun setSocketSessionId(sessionId: String) {}
        override fun setSocketToken(token: String) {}
        override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) {}
    }
}
