/*
 * Stores the websocket URL from the X-Websocket-URL response header in the environment whenever
 * that header is present; OkHttp matches header names without regard to case, and the response is
 * returned unchanged.
 */
package app.environment

import app.environment2.Environment2
import okhttp3.Interceptor
import okhttp3.Response

class WebsocketUrlInterceptor(private val environment: Environment2): Interceptor {
    private val websocketUrlHeader = "X-Websocket-URL"

    override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(chain.request())
                    .also { response -> response.headers[websocketUrlHeader]?.let { environment.setWebsocketUrl(it) } }
}
