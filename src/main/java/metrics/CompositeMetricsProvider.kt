/*
 * Sends each batch to all wrapped providers at once, ignoring any single provider's error.
 */
package metrics

import io.reactivex.Completable

class CompositeMetricsProvider(private val providers: List<MetricsProvider>) :
    MetricsProvider {

    override fun collectMetrics(metrics: List<Metric>): Completable =
        Completable.merge(providers.map { it.collectMetrics(metrics).onErrorComplete() })
}
