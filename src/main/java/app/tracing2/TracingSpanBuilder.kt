/*
 * Wraps an OpenTelemetry SpanBuilder created from the tracer and span name at construction.
 * setStartTimestamp returns the same builder for chaining, and startSpan2 starts the span and
 * wraps it in a TracingSpan.
 */
package app.tracing2

import java.util.concurrent.TimeUnit

import io.opentelemetry.api.trace.SpanBuilder as l
import io.opentelemetry.api.trace.Tracer as v_2

class TracingSpanBuilder internal constructor(tracer: v_2, spanName: String) {
    private val spanBuilder: l = tracer.spanBuilder(spanName)

    fun setStartTimestamp(startTimestamp: Long, unit: TimeUnit): TracingSpanBuilder = this.apply {
        spanBuilder.setStartTimestamp(startTimestamp, unit)
    }

    fun startSpan2(): TracingSpan = TracingSpan(spanBuilder.startSpan())
}
