/*
 * Status code and optional raw body handed to request callbacks.
 */
package com.solvidor.clientcore.core.middlewares.http

data class HTTPClientResponse(
    val statusCode: Int,
    val body: String? = null
)
