/*
 * Wraps any failed server call in one IOException subtype so callers can branch on the kind of
 * failure. The companion factories build it either from a Retrofit HttpException, which keeps the
 * response, or from a network or unknown throwable, which leaves the response null. The status
 * predicates all read statusCode, while isNetworkError and isTimeout look at the wrapped cause
 * instead, so one instance can answer both kinds of question.
 */
package com.cydaza.api.exception

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import retrofit2.Response

/**
 * This exception is intended to be used when a call to the server fails.
 *
 * * @property response The HTTP response to the request.
 */
class CydazaServerException constructor(message: String, val response: Response<*>?, throwable: Throwable) :
    IOException(message, throwable) {

    /**
     * Read once at construction. OkHttp's ResponseBody.string() consumes the body, so later code
     * should use this field rather than reading response.errorBody() again.
     */
    val errorBodyString: String? = response?.errorBody()?.string()

    /**
     * Falls back to -1 when there is no response, so every status check below is false for network
     * and unknown errors.
     */
    val statusCode: Int
        get() = response?.code() ?: NO_STATUS_CODE

    fun isBadRequest(): Boolean =
        statusCode == 400

    fun isRequestTimeout(): Boolean =
        statusCode == 408

    fun isConflict(): Boolean =
        statusCode == 409

    fun isForbidden(): Boolean =
        statusCode == 403

    fun isGone(): Boolean =
        statusCode == 410

    fun hasStatusCode(): Boolean = statusCode != NO_STATUS_CODE

    fun isNotFound(): Boolean =
        statusCode == 404

    /**
     * SocketTimeoutException extends InterruptedIOException, not SocketException, so a socket
     * timeout counts as a timeout here but not as a network error.
     */
    fun isNetworkError(): Boolean =
        try {
            when (cause) {
                is UnknownHostException,
                is ConnectException,
                is SocketException -> true
                else -> false
            }
        } catch (e: NullPointerException) {
            false
        }

    /**
     * A cause of either timeout type or an HTTP 408 counts as a timeout. For an HttpException with
     * code 408 the cause matches neither type, so the check falls through to isRequestTimeout()
     * and returns true.
     */
    fun isTimeout(): Boolean =
        try {
            when (cause) {
                is TimeoutException,
                is SocketTimeoutException -> true
                else -> isRequestTimeout()
            }
        } catch (e: NullPointerException) {
            false
        }

    fun isUnauthorized(): Boolean =
            statusCode == 401

    fun isUnprocessableEntity(): Boolean =
            statusCode == 422

    companion object {

        private const val NO_STATUS_CODE = -1

        /**
         * The message joins code and reason, for example "404 Not Found", and the response is kept
         * for the status checks and the error body.
         */
        fun fromHttpException(throwable: HttpException): CydazaServerException {
            val response = throwable.response()
            val message = "${response?.code()} ${response?.message()}"
            return CydazaServerException(message, response, throwable)
        }

        /**
         * The cause's message is reused when it has one, and the response stays null, so
         * hasStatusCode() is false.
         */
        fun fromNetworkException(exception: Throwable): CydazaServerException {
            val message = exception.message ?: "Unknown network error"
            return CydazaServerException(message, null, exception)
        }

        fun fromUnknownException(exception: Throwable): CydazaServerException {
            val message = exception.message ?: "Undefined error"
            return CydazaServerException(message, null, exception)
        }
    }
}
