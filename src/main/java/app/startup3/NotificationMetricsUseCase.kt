/*
 * When the NOTIFICATION_METRIC remote setting is on, records a Notification metric for every
 * processor name. Names already pending are recorded first, then each new one from the buffer. The
 * Completable finishes once the subscription is made, and userDisposeBag holds it.
 */
package app.startup3

import app.disposal.DisposeBag
import app.disposal.addTo
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.startup2.BootstrapProvider
import io.reactivex.Completable
import metrics.Metric
import metrics.MetricsCollector
import notifications2.ProcessorNameBuffer

/**
 * Track received notifications meta names for metric.
 */
class NotificationMetricsUseCase(
        private val remoteSettingsResource: RemoteSettingsRepository,
        private val metricsManager: MetricsCollector,
        private val notificationMetricManager: ProcessorNameBuffer,
        private val userDisposeBag: DisposeBag,
) : BootstrapProvider {
    override fun createBootstrap(): Completable {
        return Completable.fromCallable { trackNotificationMetric() }
    }

    private fun trackNotificationMetric() {
        // The flag is read once per call. If it is off, nothing subscribes, and this code does not
        // read it again.
        if (remoteSettingsResource.getBooleanSetting(RemoteSettingKey.NOTIFICATION_METRIC)) {
            // drainPendingNames runs while the chain is built, and its names are emitted before
            // any from processorNames.
            notificationMetricManager.processorNames()
                    .startWith(notificationMetricManager.drainPendingNames())
                    .subscribe(::sendNotificationMetric)
                    .addTo(userDisposeBag)
        }
    }

    private fun sendNotificationMetric(processorName: String) {
        metricsManager.record(Metric.Notification(processorName))
    }
}
