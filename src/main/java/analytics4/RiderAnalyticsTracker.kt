/*
 * Relays each analytics event to the geolocation tracker of the identified user's graph. Before
 * identify finds a graph, and after flush, events are dropped.
 */
package analytics4

import android.content.Context
import analytics2.AnalyticsEvent
import analytics2.AnalyticsObserver
import com.cydaza.rider.RiderApplication
import geolocation2.GeolocationTracker

/**
 * Forwards events to the tracker of the identified user's graph.
 */
class RiderAnalyticsTracker(private val context: Context) : AnalyticsObserver {

    private var listener: GeolocationTracker? = null

    override fun track(event: AnalyticsEvent) {
        listener?.track(event)
    }

    override fun identify(userId: String, email: String?) {
        // The application context must be a RiderApplication or the cast throws; when no graph
        // exists for the user, the listener becomes null.
        val userGraph = (context.applicationContext as RiderApplication).getUserGraph(userId)
        listener = userGraph?.geolocationTracker
    }

    override fun flush() {
        listener = null
    }
}
