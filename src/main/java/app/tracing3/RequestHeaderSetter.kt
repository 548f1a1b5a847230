/*
 * Lets an OpenTelemetry propagator write trace headers onto an OkHttp request builder.
 */
package app.tracing3

import okhttp3.Request
import io.opentelemetry.context.propagation.TextMapSetter as f

internal class RequestHeaderSetter : f<Request.Builder> {
    constructor()  {
    }

    override fun set(carrier: Request.Builder?, key: String, value: String) {
        if (carrier != null) {
            // addHeader appends, so an existing header with the same name is kept alongside the
            // new one.
            carrier.addHeader(key, value)
        }
    }
}
