/*
 * Destination that receives a metrics batch and completes when done with it.
 */
package metrics

import io.reactivex.Completable

interface MetricsProvider {

    fun collectMetrics(metrics: List<Metric>): Completable
}
