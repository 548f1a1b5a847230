package metrics

import io.reactivex.rxjava3.core.Completable

interface MetricsReporter {

    /**
     * Same signature as MetricsProvider, but a separate type: neither extends the other.
     */
    fun collectMetrics(metrics: List<Metric>): Completable
}
