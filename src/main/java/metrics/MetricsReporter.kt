/*
 * Mirrors MetricsProvider's signature; MetricsCollector and CompositeMetricsProvider depend on
 * MetricsProvider instead.
 */
package metrics

import io.reactivex.Completable

interface MetricsReporter {

    fun collectMetrics(metrics: List<Metric>): Completable
}
