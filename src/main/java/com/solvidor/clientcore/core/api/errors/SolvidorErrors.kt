/*
 * Turns any failure into the public SolvidorError and hands it to callbacks. toSolvidorError picks
 * the error type from the exception's class. The invokeCallbackWithError overloads deliver that
 * error to one- or two-argument callbacks, and the receiver forms let a raw result take the same
 * path. The receiver forms carry their own JVM name because their JVM signatures would otherwise
 * match the plain functions.
 */
@file:JvmName("SolvidorErrorKt")

package com.solvidor.clientcore.core.api.errors

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.SessionError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError

/**
 * Any non-Exception value, null included, is reported as UnexpectedNullValue, and the result slot
 * is always null.
 */
fun <T> invokeCallbackWithError(e: Any?, callback: (Exception?, T?) -> Unit) {
    when (e) {
        is Exception -> callback(e.toSolvidorError(), null)
        else -> callback(UnexpectedNullValue().toSolvidorError(), null)
    }
}

/**
 * Branches are checked in order and the first match wins. A SolvidorError is returned as is.
 */
fun Exception.toSolvidorError(): SolvidorError = when {
        // Checked first, so an error that is already converted is never wrapped twice.
        this is SolvidorError -> this
        // The cause falls back to the exception itself, so the original type stays reachable.
        this is SessionError -> SolvidorError(
            type = SolvidorErrorType.SESSION_ERROR,
            code = code,
            message = message,
            cause = cause ?: this
        )
        this is CSError -> SolvidorError(
            type = SolvidorErrorType.CS_ERROR,
            code = code,
            message = message,
            cause = cause ?: this
        )
        // HTTP client errors drop their code and become NETWORK_ERROR.
        this is HTTPClientError -> SolvidorError(
            type = SolvidorErrorType.NETWORK_ERROR,
            code = null,
            message = message,
            cause = cause ?: this
        )
        this is MediaClientError -> SolvidorError(
            type = SolvidorErrorType.INTERNAL_ERROR,
            code = code,
            message = message,
            cause = cause ?: this
        )
        // ServiceTempNotAvailable is the only internal error reported as NETWORK_ERROR;
        // ServiceNotAvailable, for example, still maps to INTERNAL_ERROR.
        this is InternalError -> when (this) {
            is ServiceTempNotAvailable -> SolvidorError(
                type = SolvidorErrorType.NETWORK_ERROR,
                code = code,
                message = message,
                cause = cause ?: this
            )
            else -> SolvidorError(
                type = SolvidorErrorType.INTERNAL_ERROR,
                code = code,
                message = message,
                cause = cause ?: this
            )
        }
        else -> SolvidorError(
            type = SolvidorErrorType.UNKNOWN_ERROR,
            code = null,
            message = message,
            cause = cause ?: this
        )
}

/**
 * Adapts a one-argument callback by ignoring the always-null result slot.
 */
fun invokeCallbackWithError(e: Any?, callback: (Exception?) -> Unit) =
    invokeCallbackWithError<Any>(e) { error: Exception?, _: Any? -> callback(error) }

/**
 * Receiver form of invokeCallbackWithError, for a result that may be an error.
 */
@JvmName("invokeCallbackWithErrorOf")
fun <T> Any?.invokeCallbackWithError(callback: (Exception?, T?) -> Unit) = invokeCallbackWithError(this, callback)

@JvmName("invokeCallbackWithErrorOf")
fun Any?.invokeCallbackWithError(callback: (Exception?) -> Unit) = invokeCallbackWithError(this, callback)
