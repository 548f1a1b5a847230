package auth3

import okhttp3.Interceptor
import okhttp3.Response
import request.RiderRequestContext

/**
 * Interceptor that adds the `Authorization` header to HTTP requests.
 *
 * @property headersResource Resource that provides headers required for the request
 */
internal class HeadersInterceptor(
    private val headersResource: RiderRequestContext,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The header is read fresh on every request, so a refreshed token is used on the next
        // call. RefreshTokenAuthenticator compares against this value.
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", headersResource.authorizationHeader)
            .build()

        return chain.proceed(request)
    }
}
