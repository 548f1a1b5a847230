package app.tracing2

import java.util.concurrent.TimeUnit

import li0.l
import li0.v_2

class TracingSpanBuilder internal constructor(tracer: v_2, spanName: String) {
    private val spanBuilder: l = tracer.a(spanName)

    /**
     * Returns this builder, so the start time chains straight into startSpan2.
     */
    fun setStartTimestamp(startTimestamp: Long, unit: TimeUnit): TracingSpanBuilder = this.apply {
        spanBuilder.f(startTimestamp, unit)
    }

    /**
     * Each call starts a new span from the same builder.
     */
    fun startSpan2(): TracingSpan = TracingSpan(spanBuilder.k())
}
