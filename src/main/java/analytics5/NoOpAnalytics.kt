/*
 * Interceptor that drops every tracked event and offers a history stream that completes at once
 * without emitting.
 */
package analytics5

import analytics2.AnalyticsEvent
import app.analytics2.AnalyticsInterceptor
import java.util.Date
import io.reactivex.Observable as EventStream

class NoOpAnalytics : AnalyticsInterceptor {
    override fun track(event: AnalyticsEvent) {}
    override val eventHistory: EventStream<Pair<AnalyticsEvent, Date>> get() {
        return EventStream.empty()
    }
}
