/*
 * Transport used by the middleware: request reports a transport error or a response through its
 * callback, and clear does nothing by default.
 */
package com.solvidor.clientcore.core.middlewares.http

interface HTTPClient {

    enum class HTTPMethod {
        GET,
        POST,
        DELETE,
        PUT,
        PATCH
    }

    fun request(
        verb: HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (error: HTTPClientError?, response: HTTPClientResponse?) -> Unit
    )

    fun clear() {}
}
