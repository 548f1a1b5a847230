/*
 * Contract that takes tracked events and exposes a stream of event-and-Date pairs.
 */
package app.analytics2

import analytics2.AnalyticsEvent
import java.util.Date
import io.reactivex.Observable as r_2

interface AnalyticsInterceptor {

    fun track(event: AnalyticsEvent)

    val eventHistory: r_2<Pair<AnalyticsEvent, Date>>
}
