/*
 * Times each call from just before proceeding until the response arrives, in whole milliseconds,
 * then reports the host, encoded path, method, status and duration. If proceed throws, nothing is
 * reported and the exception passes up.
 */
package app.environment

import java.util.concurrent.TimeUnit
import metrics.MetricsReporter2
import okhttp3.Interceptor
import okhttp3.Response

class MetricsInterceptor(private val metricsProcessor: MetricsReporter2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val startNanoTime = System.nanoTime()
        val request = chain.request()
        val response = chain.proceed(request)
        val duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanoTime)

        val urlPath = request.url.encodedPath
        val urlDomain = request.url.host

        metricsProcessor.enqueue(urlDomain, urlPath, request.method, response.code, duration)

        return response
    }
}
