/*
 * Creates TracingSpanBuilders on one OpenTelemetry tracer and gives the current time from the
 * TorneBexProvider, which can be passed to setStartTimestamp.
 */
package app.tracing2

import io.opentelemetry.api.trace.Tracer as v_2

import tornebex.TorneBexProvider

class SpanBuilderFactory internal constructor(
    private val otelTracer: v_2,
    private val timeProvider: TorneBexProvider,
) {
    fun currentTime() = timeProvider.getCurrentTimeMillis()

    fun spanBuilder(name: String): TracingSpanBuilder = TracingSpanBuilder(otelTracer, name)
}
