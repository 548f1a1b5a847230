package app.tracing2

import java.util.concurrent.TimeUnit

import ei0.f

import li0.j_2
import li0.q_2

import io.opentelemetry.context.Context as c_2
import oi0.i
import oi0.k

class TracingSpan internal constructor(private val internalSpan: j_2) : i {

    private var scope: k? = null

    override fun f(context: c_2): c_2 = internalSpan.f(context)

    fun setScope(scope: k) {
        this.scope = scope
    }

    /**
     * The span ends before its scope closes. Without setScope, only the span ends.
     */
    fun end() {
        internalSpan.l()
        scope?.close()
    }

    /**
     * Like end, but takes an explicit end time in the given unit, then closes any scope.
     */
    fun endWithTimestamp(timestamp: Long, unit: TimeUnit) {
        internalSpan.r(timestamp, unit)
        scope?.close()
    }

    fun setAttribute(key: String, value: String) {
        internalSpan.c(f.b(key), value)
    }

    fun setStatus(status: StatusCode, description: String? = null) {
        // The status is only recorded while the span is recording.
        if (internalSpan.j()) {
            val nativeStatusCode = when (status) {
                StatusCode.OK -> q_2.OK
                StatusCode.ERROR -> q_2.ERROR
                StatusCode.UNSET -> q_2.UNSET
            }

            // A null description uses the overload without text instead of passing null through.
            if (description != null) internalSpan.g(nativeStatusCode, description) else internalSpan.h(nativeStatusCode)
        }
    }
}
