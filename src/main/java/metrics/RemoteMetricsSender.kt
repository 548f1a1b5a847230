package metrics

import io.reactivex.Completable as b_2

/**
 * Forwards the whole batch to [MetricsReporter] unchanged and returns its result.
 */
class RemoteMetricsSender(val api: MetricsReporter) : MetricsProvider {
    override fun collectMetrics(metrics: List<Metric>): b_2 =
            api.collectMetrics(metrics)
}
