/*
 * Deduplicates tracking by caller key and event name, using a ReactiveCache of stored keys. A
 * successful lookup completes without sending anything. A failed lookup sends the event and then
 * stores the key. The whole chain runs through applySchedulersCompletable with threadScheduler.
 */
package analytics

import app.cache.ReactiveCache
import app.rxutil.toCompletable
import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

class KeyedAnalyticsTracker(
    private val eventRepository: ReactiveCache<String, CydazaAnalyticsEventKey>,
    private val analyticsResource: AnalyticsResource,
    private val threadScheduler: SchedulerProvider
) : AnalyticsTracker {

    // Tracks the event only if no key for it has been stored yet
    override fun track(key: String, event: AnalyticsEvent): b_2 {
        // Any error from getByKeyRx, not only a missing key, leads to storeKeyAndTrack; the result
        // is then converted with toCompletable.
        return eventRepository.getByKeyRx(eventKey(key, event.name))
            .onErrorResumeNext { _: Throwable -> storeKeyAndTrack(key, event) }
            .toCompletable()
            .applySchedulersCompletable(threadScheduler)
    }

    /**
     * Joins the caller key and the constant name, so key "abc" with SHARE_LOCATION gives
     * "abc-SHARE_LOCATION". The same key therefore gates each event type separately.
     */
    private fun eventKey(key: String, name: AnalyticsEventName) = "$key-${name.name}"

    /**
     * The key is stored only after tracking completes, so a failed send stores no key and the next
     * call tries again.
     */
    private fun storeKeyAndTrack(key: String, event: AnalyticsEvent) =
        analyticsResource.track(event)
            .andThen(eventRepository.putRx(CydazaAnalyticsEventKey(eventKey(key, event.name))))
}
