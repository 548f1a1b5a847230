package metricsapi

import com.cydaza.rider.data.metrics.MetricsApiDefinition
import io.reactivex.Completable
import metrics.AdvertisingNavigator
import metrics.Metric
import metrics.MetricsReporter

/**
 * Sends each batch of metrics to the server in one request.
 */
class RemoteMetricsReporter(private val definition: MetricsApiDefinition) : MetricsReporter {

    override fun collectMetrics(metrics: List<Metric>): Completable =
        definition.sendMetrics(AdvertisingNavigator(metrics))
}
