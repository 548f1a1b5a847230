/*
 * Wraps an OpenTelemetry span together with an optional context Scope, so that ending the span
 * also closes the scope. Instances come from TracingSpanBuilder.startSpan2. storeInContext lets
 * the span be placed into an OpenTelemetry Context, and a scope opened for it can be handed back
 * with setScope before the span ends.
 */
package app.tracing2

import java.util.concurrent.TimeUnit

import io.opentelemetry.api.common.AttributeKey as f

import io.opentelemetry.api.trace.Span as j_2
import io.opentelemetry.api.trace.StatusCode as q_2

import io.opentelemetry.context.Context as c_2
import io.opentelemetry.context.ImplicitContextKeyed as i
import io.opentelemetry.context.Scope as k

class TracingSpan internal constructor(private val internalSpan: j_2) : i {

    /**
     * Stays null until setScope is called; until then, ending closes only the span.
     */
    private var scope: k? = null

    override fun storeInContext(context: c_2): c_2 = internalSpan.storeInContext(context)

    fun setScope(scope: k) {
        this.scope = scope
    }

    fun end() {
        // The span is ended first and the scope is closed afterwards.
        internalSpan.end()
        scope?.close()
    }

    /**
     * Ends the span at the given time instead of the current clock; for example, (1500,
     * TimeUnit.MILLISECONDS).
     */
    fun endWithTimestamp(timestamp: Long, unit: TimeUnit) {
        internalSpan.end(timestamp, unit)
        scope?.close()
    }

    fun setAttribute(key: String, value: String) {
        // Stored under a string-typed OpenTelemetry attribute key.
        internalSpan.setAttribute(f.stringKey(key), value)
    }

    fun setStatus(status: StatusCode, description: String? = null) {
        // The status is only recorded while the span is recording.
        if (internalSpan.isRecording()) {
            // The when is exhaustive, so adding a StatusCode value does not compile until it is
            // mapped here.
            val nativeStatusCode = when (status) {
                StatusCode.OK -> q_2.OK
                StatusCode.ERROR -> q_2.ERROR
                StatusCode.UNSET -> q_2.UNSET
            }

            // A null description uses the overload without one.
            if (description != null) internalSpan.setStatus(nativeStatusCode, description) else internalSpan.setStatus(nativeStatusCode)
        }
    }
}
