/*
 * Records one request's duration as a histogram sample in milliseconds, named from the prefix plus
 * "_request_duration", tagged with path and method, and placed into the default buckets.
 */
package dorlelio

import app.timeunit.TimeUnit2
import app.tracing2.HistogramMetric
import collections.MapUtils

data class NetworkHistogramMetric(
    private val namePrefix: String,
    private val method: String,
    private val path: String,
    private val observedValue: Double
) : HistogramMetric(
    name = "${namePrefix}_request_duration",
    value = observedValue,
    unit = TimeUnit2.MILLISECONDS,
    description = "Response time in milliseconds",
    attributes = MapUtils.mapOf(
        "path" to path,
        "method" to method
    ),
    bucketDistribution = HistogramMetric.DEFAULT_BUCKETS
)
