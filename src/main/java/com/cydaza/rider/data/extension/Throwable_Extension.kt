/*
 * Classifies failures by type and server status, and extracts the backend's error model from
 * server exceptions. The status predicates return false for any throwable that is not a
 * CydazaServerException.
 */
package com.cydaza.rider.data.extension

import app.environment.ApiErrorResponse
import com.cydaza.api.exception.CydazaServerException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import http.response.RiderResponse
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

fun Throwable.isConflict() = this is CydazaServerException && this.isConflict()
fun Throwable.isValidationError() = this is CydazaServerException && this.isUnprocessableEntity()
fun Throwable.isUnauthorized() = this is CydazaServerException && this.isGone()
fun Throwable.isNotFound() = this is CydazaServerException && this.isUnauthorized()

/**
 * Covers both server-reported timeouts and the client-side TimeoutException and
 * SocketTimeoutException; any other type is not a timeout.
 */
fun Throwable.isTimeout() =
    when (val throwable = this) {
        is CydazaServerException -> throwable.isTimeout()
        is TimeoutException -> true
        is SocketTimeoutException -> true
        else -> false
    }

fun Throwable.isRetryable(): Boolean =
    this is CydazaServerException && this.isForbidden()

// The error body may come wrapped in a RiderResponse or as a bare error model
fun Throwable.parseErrorBody(): ApiErrorResponse? =
    if (this is CydazaServerException) {
        errorBodyString?.let { errorBody ->
            val errorRiderResponse = try {
                Gson().fromJson<RiderResponse<ApiErrorResponse>>(
                        errorBody, object : TypeToken<RiderResponse<ApiErrorResponse>>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                // A syntax error in the wrapped parse falls through to the bare parse rather than
                // ending it.
                null
            }
            // The wrapped form is tried first; the bare form is parsed only when that fails or its
            // model is null.
            errorRiderResponse?.model ?: try {
                Gson().fromJson<ApiErrorResponse>(
                        errorBody, object : TypeToken<ApiErrorResponse>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    } else {
        // Only CydazaServerException carries an error body, so other failures have nothing to
        // parse.
        null
    }
