/*
 * Builds the request header map from the rider request context. The map is built fresh on each
 * read of headers, and any value may be null.
 */
package app.journey.routing

import request.RiderRequestContext

class AuthHeadersProvider(private val headersResource: RiderRequestContext) : HeadersSource {

    override val headers: Map<String, String?>
        get() = mapOf(
            "Authorization" to headersResource.authorizationHeader,
            "x-device-uuid" to headersResource.deviceUUID,
            "User-Agent" to headersResource.userAgent
        )
}
