/*
 * Records one network request as a telemetry event with value 1, named from the prefix plus
 * "_request" and tagged with path, method and status code.
 */
package dorlelio

import app.tracing2.TelemetryEvent
import collections.MapUtils

data class NetworkCounterMetric(
    private val namePrefix: String,
    private val method: String,
    private val path: String,
    private val code: String
) :
    TelemetryEvent(
        name = "${namePrefix}_request",
        value = 1,
        attributes = MapUtils.mapOf(
            "path" to path,
            "method" to method,
            "code" to code
        )
    )
