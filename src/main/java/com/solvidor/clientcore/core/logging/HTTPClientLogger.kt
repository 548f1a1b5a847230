/*
 * Logs each HTTP request at info level, with the verb, the URL, the headers after maskAuthHeader
 * and the body, then forwards every argument unchanged to the wrapped client.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientResponse
import com.solvidor.clientcore.utils.maskAuthHeader

internal class HTTPClientLogger(
    private val client: HTTPClient,
    logger: LoggerAdapter,
) : HTTPClient {

    private val logger = logger.withTopic(Topic.Http.Client)

    override fun request(
        verb: HTTPClient.HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (HTTPClientError?, HTTPClientResponse?) -> Unit,
    ) {
        logger.i {
            "request() $verb $url\nheaders:${headers.maskAuthHeader()}\nbody:$body"
        }
        // The callback goes to the wrapped client as given, so this class does not log responses
        // or errors.
        client.request(verb, url, headers, body, callback)
    }
}
