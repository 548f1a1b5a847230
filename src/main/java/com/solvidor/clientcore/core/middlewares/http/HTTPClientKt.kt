/*
 * Decodes an error response body into CSError and returns null when the body is missing or does
 * not parse; two string error-code constants are also defined here.
 */
@file:JvmName("HTTPClientKt")

package com.solvidor.clientcore.core.middlewares.http

import com.solvidor.clientcore.core.actions.CSError

const val HTTP_ERROR_SERVICE_TEMP_UNAVAILABLE = "HTTP_ERROR_SERVICE_TEMP_UNAVAILABLE"

const val HTTP_ERROR_CONNECTION_TIMEOUT = "HTTP_ERROR_CONNECTION_TIMEOUT"

fun CSError(from: HTTPClientResponse): CSError? {
    return try {
        from.body?.let {
            httpMiddlewareSerializer.decodeFromString(CSError.serializer(), it)
        }
    } catch (error: Exception) {
        null
    }
}
