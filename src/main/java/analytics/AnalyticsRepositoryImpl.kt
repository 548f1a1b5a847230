package analytics

import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable

/**
 * Forwards events to AnalyticsResource. Only trackOnScheduler applies threadScheduler, through
 * applySchedulersCompletable.
 */
class AnalyticsRepositoryImpl(
    private val cydazaAnalyticsResource: AnalyticsResource,
    private val threadScheduler: SchedulerProvider
) : AnalyticsRepository {

    @Deprecated("This should not be needed - we should always track on scheduler. This should be when event is created")
    override fun trackOnScheduler(event: AnalyticsEvent) = track(event).applySchedulersCompletable(threadScheduler)

    /**
     * Applies no scheduler, so the Completable runs wherever the caller subscribes it.
     */
    override fun track(event: AnalyticsEvent) = cydazaAnalyticsResource.track(event)
}
