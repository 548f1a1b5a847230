/*
 * Adapts a MetricsCollector to MetricSink by recording each sent metric directly.
 */
package metrics

class ManagerMetricSink(private val metricsManager: MetricsCollector) : MetricSink {

    override fun send(metric: Metric) {
        metricsManager.record(metric)
    }
}
