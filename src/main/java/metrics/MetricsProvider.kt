package metrics

import io.reactivex.rxjava3.core.Completable

interface MetricsProvider {

    /**
     * CompositeMetricsProvider ignores the errors of this Completable.
     */
    fun collectMetrics(metrics: List<Metric>): Completable
}
