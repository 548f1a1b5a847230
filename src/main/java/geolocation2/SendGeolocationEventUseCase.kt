/*
 * Abstraction for sending one analytics event to the geolocation backend.
 */
package geolocation2

import analytics2.AnalyticsEvent
import io.reactivex.Completable as b_2

interface SendGeolocationEventUseCase {

    fun sendEvent(event: AnalyticsEvent): b_2

}
