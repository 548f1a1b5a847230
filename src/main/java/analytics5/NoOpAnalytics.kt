package analytics5

import analytics2.AnalyticsEvent
import app.analytics2.AnalyticsInterceptor
import java.util.Date
import reactive.EventStream

/**
 * Every event is dropped, and the event history is always an empty stream.
 */
class NoOpAnalytics : AnalyticsInterceptor {
    override fun track(event: AnalyticsEvent) {}
    override fun getEventHistory(): EventStream<Pair<AnalyticsEvent, Date>> {
        return EventStream.empty()
    }
}
