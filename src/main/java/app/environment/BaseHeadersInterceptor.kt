/*
 * Adds the common request headers to every outgoing call and forwards the rewritten request.
 * Values are read from the request context at request time. Subclasses call buildRequestBuilder to
 * add their own headers before building.
 */
package app.environment

import android.os.Build
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import request.RequestContext

open class BaseHeadersInterceptor(
        private val publicHeadersResource: RequestContext,
        version: Int = 1
) : Interceptor {
    companion object {
        val userAgent: String = "ExampleApp/8.207.0 Android/" + Build.VERSION.RELEASE

        /** Name of the header that carries the user agent. */
        fun headerName(): String = "User-Agent"
    }

    private val jsonApiMediaType: String = "application/com.example.api+json;version=$version"
    /**
     * A getter, so the zone is read from the default Calendar on every request and follows changes
     * on the device.
     */
    private val timeZone: String get() = fetchTimeZoneId()
    fun fetchTimeZoneId(): String = Calendar.getInstance().timeZone.id

    override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(buildRequestBuilder(chain).build())

    protected fun buildRequestBuilder(chain: Interceptor.Chain): Request.Builder =
            chain.request().let {
                // addHeader appends, so a header already on the request is kept alongside the
                // added one.
                it.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Accept", acceptHeaderFor(it))
                        .addHeader("Accept-Language", publicHeadersResource.acceptLanguage)
                        .addHeader("User-Agent", publicHeadersResource.userAgent)
                        .addHeader("x-device-uuid", publicHeadersResource.deviceUUID)
                        .addHeader("bundle-id", publicHeadersResource.bundleId)
                        .addHeader("three-ds2-sdk-version", publicHeadersResource.adyenVersion)
                        .addHeader("dark-theme", publicHeadersResource.isDarkThemeEnabled)
                        .addHeader("user-time-zone", timeZone)
            }

    /**
     * Paths under /api/ get plain JSON and all others get the versioned media type; for example,
     * version 2 gives application/com.example.api+json;version=2.
     */
    private fun acceptHeaderFor(request: Request): String =
            if (request.url.toUrl().path.startsWith("/api/")) "application/json" else jsonApiMediaType
}
