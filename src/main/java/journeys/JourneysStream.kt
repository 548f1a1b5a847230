/*
 * Contract for any source of an Observable of OngoingJourneys.
 */
package journeys

import io.reactivex.Observable as r_2

interface JourneysStream {
    fun getStream(): r_2<OngoingJourneys>
}
