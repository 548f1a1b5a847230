/*
 * OkHttp interceptor that measures each call through the rest of the chain. It records a counter
 * and a duration histogram, both keyed by application name, HTTP method and the request's path
 * template. The counter also carries the status code. Requests with no path template are still
 * sent but are not recorded. If the chain throws, no metric is written and the exception
 * propagates.
 */
package app.tracing3

import dorlelio.NetworkCounterMetric
import dorlelio.NetworkHistogramMetric
import observability.ObservabilityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class MetricsInterceptor : Interceptor {
    private val observability: ObservabilityManager
    private val applicationName: String

    constructor(observability: ObservabilityManager, applicationName: String)  {
        this.observability = observability
        this.applicationName = applicationName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The clock starts before proceed, so the duration covers the later interceptors, the
        // network round trip and the path-template lookup.
        val startTime = System.nanoTime()
        val request = chain.request()
        val response = chain.proceed(request)
        val pathTemplate = RequestUtils.pathTemplate(request)
        val endTime = System.nanoTime()
        // toMillis truncates; for example, 1,999,999 ns is recorded as 1 ms.
        val durationMs = TimeUnit.NANOSECONDS.toMillis(endTime - startTime)

        if (pathTemplate != null) {
            observability.incrementCounter(
                    NetworkCounterMetric(
                              applicationName,
                              request.method,
                              pathTemplate,
                              response.code.toString()))
            observability.recordHistogram(
                    NetworkHistogramMetric(
                              applicationName,
                              request.method,
                              pathTemplate,
                            durationMs.toDouble()))
        }
        return response
    }
}
