/*
 * Buffers recorded metrics and sends them to one provider in batches. record pushes onto a relay,
 * and reset subscribes to that relay. Metrics pass only if the remote flag read at construction
 * was on. Each metric is appended to the list keyed by the current enabled flag. When a throttled
 * signal arrives, toggleEnabled flips the flag and sends the list for the old key. stop ends
 * buffering until reset is called again.
 */
package metrics

import app.configuration.Resettable
import app.configuration.Stoppable
import app.disposal.DisposeBag
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.disposal.addTo as disposeBy
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import scheduling.applySchedulers

open class MetricsCollector(
    private val provider: MetricsProvider,
    remoteSettings: RemoteSettingsRepository,
    private val threadScheduler: SchedulerProvider2,
) : Stoppable, Resettable {

    // region Properties

    private val metricsEnabled = remoteSettings.getBooleanSetting(RemoteSettingKey.METRICS_ENABLED)

    /**
     * Subscribed only inside reset; metrics recorded while no subscription exists are dropped.
     */
    private val metricsRelay: RxSubject<Metric> = RxSubjectWrapper.create()

    // Metrics are buffered under the current flag; each flush flips it and sends the previous bucket
    private var enabled: Boolean = false
    /**
     * At most two lists exist, keyed true and false; one fills while the other is flushed.
     */
    private val pendingMetrics = ConcurrentHashMap<Boolean, MutableList<Metric>>()
    private var subscriptions = DisposeBag()

    // endregion

    // region Initializer

    init {
        reset()
    }

    // endregion

    // region Public

    override fun stop() {
        subscriptions.dispose()
    }

    override fun reset() {
        subscriptions.dispose()
        // Disposing first prevents a second relay subscription, and it also cancels any send still
        // in flight. The map result is ignored; each element only signals that the bucket changed.
        // throttleLatest passes the first metric at once, then the latest one after each 10-second
        // window, and that window runs twice. For example, a metric at t=0 flushes [m1] almost
        // immediately, while metrics at t=2 and t=5 collect under the other key and flush together
        // later.
        metricsRelay
            .asObservable()
            .filter { metricsEnabled }
            .map { synchronized(pendingMetrics) { pendingMetrics.getOrPut(enabled) { mutableListOf() }.add(it) } }
            .throttleLatest(BUFFERING_TIME, TimeUnit.SECONDS, threadScheduler.backgroundScheduler())
            .throttleLatest(BUFFERING_TIME, TimeUnit.SECONDS)
            .subscribe { toggleEnabled() }
            .disposeBy(subscriptions)
    }

    /**
     * Flipping and removing under the same lock as the add, so no metric can land in a bucket
     * after it has been taken.
     */
    fun toggleEnabled() {
        val bucket = synchronized(pendingMetrics) {
            enabled = !enabled
            pendingMetrics.remove(!enabled)
        }
        // A null or empty bucket makes no provider call.
        bucket?.run {
            if (isNotEmpty()) send(this)
        }
    }

    fun record(metric: Metric) {
        metricsRelay.onNext(metric)
    }

    /**
     * Errors are swallowed, so a failed batch is simply lost; this subscription is disposed by
     * stop or reset.
     */
    fun send(metrics: List<Metric>) {
        provider
            .collectMetrics(metrics)
            .applySchedulers(threadScheduler)
            .onErrorComplete()
            .subscribe()
            .disposeBy(subscriptions)
    }

    // endregion

    // region Companion

    companion object {
        /**
         * Seconds, per the TimeUnit passed to both throttles.
         */
        const val BUFFERING_TIME = 10L
    }

    // endregion
}
