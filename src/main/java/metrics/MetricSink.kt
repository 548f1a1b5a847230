/*
 * Defines the one-method contract for handing a single metric to a sink.
 */
package metrics

interface MetricSink {
    fun send(metric: Metric)
}
