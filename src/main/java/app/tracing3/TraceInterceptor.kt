/*
 * OkHttp interceptor that traces calls whose request has a path template. It opens a span named
 * after that template, using the tracer's own clock, and writes W3C trace-context headers into a
 * rebuilt request. The span is tagged with method, path, host and scheme. Once the response
 * arrives it also gets the status code and an OK or ERROR status. A thrown failure marks the span
 * ERROR and ends it before the exception is rethrown.
 */
package app.tracing3

import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator as a_2
import observability.ObservabilityManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import io.opentelemetry.context.Context as c_2
import app.tracing2.SpanBuilderFactory
import app.tracing2.StatusCode
import app.tracing2.TracingSpan
import java.util.concurrent.TimeUnit

class TraceInterceptor : Interceptor {
    private val observability: ObservabilityManager

    constructor(observability: ObservabilityManager)  {
        this.observability = observability
    }

    fun addRequestAttributes(span: TracingSpan, request: Request) {
        span.setAttribute("http.method", request.method)
        span.setAttribute("http.target", request.url.encodedPath)
        span.setAttribute("http.host.name", request.url.host)
        span.setAttribute("http.scheme", request.url.scheme)
    }

    fun addResponseAttributes(span: TracingSpan, response: Response?) {
        if (response != null) {
            span.setAttribute("http.status_code", response.code.toString())
            span.setStatus(if (response.isSuccessful) StatusCode.OK else StatusCode.ERROR)
        } else {
            span.setStatus(StatusCode.ERROR)
        }
    }

    fun injectContext(requestBuilder: Request.Builder, span: TracingSpan?): Request.Builder {
        // The W3C propagator writes the traceparent header, and tracestate when present, through
        // RequestHeaderSetter.
        val globalOpenTelemetry = a_2.getInstance()
        val contextWithSpan = c_2.current().with(span)
        globalOpenTelemetry.inject(contextWithSpan, requestBuilder, RequestHeaderSetter())
        return requestBuilder
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val pathTemplate: String? = RequestUtils.pathTemplate(request)
        val tracer: SpanBuilderFactory? = observability.getGauge("network-tracer")
        var span: TracingSpan? = null
        // A span is only started when all three are present: path template, tracer and a current
        // time. Otherwise the request goes out untraced and unchanged.
        if (pathTemplate != null && tracer != null && tracer.currentTime() != null) {
            span =
                    tracer.spanBuilder(pathTemplate)
                            .setStartTimestamp(tracer.currentTime()!!, TimeUnit.MILLISECONDS)
                            .startSpan2()
            // Headers go onto a new builder, so the traced request replaces the original for the
            // rest of the chain.
            request = injectContext(request.newBuilder(), span).build();
        }

        // Attributes are read from the request that carries the injected headers; the URL parts
        // match the original.
        span?.let { addRequestAttributes(it, request) }

        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Throwable) {
            if (span != null) addResponseAttributes(span, null)
            // If the tracer's clock returns null here, the span is not ended.
            tracer?.currentTime()?.toLong()?.let { span?.endWithTimestamp(it, TimeUnit.MILLISECONDS) }
            throw e;
        }
        if (span != null) addResponseAttributes(span, response)
        tracer?.currentTime()?.toLong()?.let { span?.endWithTimestamp(it, TimeUnit.MILLISECONDS) }
        return response
    }
}
