/*
 * Records the app's cold-start duration during bootstrap. The first value from ColdStartTracker
 * goes straight to the metrics collector as a startup metric. It is then held until
 * ObservabilityManager reports it is initialized, and only then recorded as a histogram in
 * milliseconds.
 */
package app.startup3

import app.disposal.DisposeBag
import app.disposal.addTo
import app.startup2.BootstrapProvider
import app.timeunit.TimeUnit2
import app.tracing2.HistogramMetric
import com.cydaza.rider.performance.ColdStartTracker
import metrics.MetricsCollector
import observability.ObservabilityManager
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable
import metrics.Metric

class AppStartupTracker(
    private val metricsManager: MetricsCollector,
    private val userDisposeBag: DisposeBag
) : BootstrapProvider {

    /**
     * The Completable finishes once the subscription is set up; it does not wait for a duration to
     * arrive or be reported.
     */
    override fun createBootstrap(): Completable = Completable.fromCallable { trackAppStart() }

    private fun trackAppStart() {
        if (ColdStartTracker.isTrackingEnabled()) {
            // Nothing subscribes when tracking is disabled; the subscription lives in
            // userDisposeBag, so disposing that bag drops any pending report.
            ColdStartTracker.getDurationStream()
                .take(1)
                .doOnNext(this::sendStartupEvent)
                .flatMap(this::delayUntilInitialized)
                .subscribe(this::reportStartupDuration)
                .addTo(userDisposeBag)
        }
    }

    private fun delayUntilInitialized(time: Long): Observable<Long> {
        // Emissions of false are dropped, so the duration passes on only after initialization
        // reports true.
        return ObservabilityManager.observeInitialized()
            .asObservable()
            .filter { it }
            .map { time }
    }

    private fun reportStartupDuration(duration: Long) {
        ObservabilityManager.recordHistogram(
            HistogramMetric(
                name = "rider_app_start_up_duration",
                value = duration.toDouble(),
                unit = TimeUnit2.MILLISECONDS,
                description = "Rider app start up duration"
            )
        )
    }

    private fun sendStartupEvent(time: Long) {
        metricsManager.record(Metric.Startup(time))
    }
}
