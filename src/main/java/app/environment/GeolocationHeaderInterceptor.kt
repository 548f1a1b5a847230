/*
 * Sends the base headers plus a geolocation header, which is added only when the context has a
 * device position and is formatted by toGeoUri.
 */
package app.environment

import okhttp3.Interceptor
import okhttp3.Response
import request.RiderRequestContext

class GeolocationHeaderInterceptor(
        private val headersResource: RiderRequestContext,
        version: Int
) : BaseHeadersInterceptor(headersResource, version) {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = buildRequestBuilder(chain)
                .apply { headersResource.getDevicePosition()?.let { addHeader("geolocation", it.toGeoUri()) } }
                .build()

        return chain.proceed(request)
    }
}
