/*
 * Remote contract for posting a geolocation event and fetching the whitelisted events.
 */
package geolocation2

import analytics2.AnalyticsEvent
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface GeolocationWhitelistApi {
    fun sendEvent(event: AnalyticsEvent): b_2
    fun getWhitelistedEvents(): r_2<List<GeolocationWhitelistedEvent>>
}
