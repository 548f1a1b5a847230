/*
 * Maps sample throwables through toCydazaServerException and checks the result's flags, status,
 * message and cause. HTTP errors are built from Retrofit error responses with a JSON body. Network
 * failures come from the java.net and java.util.concurrent exceptions the mapper tells apart. The
 * last test shows that a CompositeException is judged by its first cause only, and that even an
 * HTTP first cause then gives no status.
 */
package com.cydaza.api.exception

import io.reactivex.exceptions.CompositeException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * Jobs 3, 12 and every other job's API call: the error that the app's Retrofit call adapters hand on for a failed
 * request (CydazaServerExceptionMapper, through ServerExceptionMapper.Default): an HTTP error keeps its status and
 * body, a lost connection or a timeout becomes a network error with no status, and anything else an unknown error.
 */
class CydazaServerExceptionMapperTest {

    private fun map(throwable: Throwable) = CydazaServerExceptionMapper.toCydazaServerException(throwable)

    /**
     * Wraps an error Response with the given code and JSON body in the HttpException that Retrofit
     * raises.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun anHttpErrorKeepsItsStatusMessageAndBody() {
        // Status 404 with a body: the status, the body and isNotFound all come from the response.
        val error = map(httpError(404, """{"message":"no journey"}"""))

        assertEquals(404, error.statusCode)
        assertTrue(error.hasStatusCode())
        assertTrue(error.isNotFound())
        assertEquals("""{"message":"no journey"}""", error.errorBodyString)
        assertFalse(error.isTimeout())
        assertFalse(error.isNetworkError())
    }

    @Test
    fun aRequestTimeoutStatusCountsAsATimeout() {
        // A 408 status alone marks a timeout, with no socket timeout involved.
        assertTrue(map(httpError(408, "")).isTimeout())
    }

    @Test
    fun aTimeoutIsANetworkFailureWithNoStatus() {
        val socketTimeout = map(SocketTimeoutException("read timed out"))
        val timeout = map(TimeoutException())

        // -1 stands for no status, and hasStatusCode reads it as false.
        assertEquals(-1, socketTimeout.statusCode)
        assertFalse(socketTimeout.hasStatusCode())
        assertTrue(socketTimeout.isTimeout())
        // Timeout and network error are separate flags, and a timeout sets only the first.
        assertFalse(socketTimeout.isNetworkError())
        assertEquals("read timed out", socketTimeout.message)
        assertTrue(timeout.isTimeout())
        // The socket timeout keeps its own message. A TimeoutException with none falls back to
        // "Unknown network error".
        assertEquals("Unknown network error", timeout.message)
    }

    @Test
    fun aRefusedConnectionIsANetworkError() {
        val error = map(ConnectException("refused"))

        assertTrue(error.isNetworkError())
        assertFalse(error.isTimeout())
        // A failed connection has no response, so there is no body.
        assertNull(error.errorBodyString)
    }

    @Test
    fun anyOtherFailureIsUnknown() {
        val cause = IllegalStateException()
        val error = map(cause)

        assertEquals("Undefined error", error.message)
        // The original throwable is kept as the cause.
        assertSame(cause, error.cause)
        assertFalse(error.isNetworkError())
        assertFalse(error.hasStatusCode())
    }

    @Test
    fun aCompositeFailureIsReadByItsFirstCauseAsUnknown() {
        val first = httpError(500, "")
        val error = map(CompositeException(first, ConnectException("refused")))

        // The HTTP error is kept as the cause, but its 500 is not read as a status.
        assertSame(first, error.cause)
        assertFalse(error.hasStatusCode())
        assertFalse(error.isNetworkError())
    }
}
