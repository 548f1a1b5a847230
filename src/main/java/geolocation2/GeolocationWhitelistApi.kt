package geolocation2

import analytics2.AnalyticsEvent
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent
import wl0.b_2
import wl0.r_2

/**
 * Sends one tracked event and fetches the whitelisted events from the remote side.
 */
interface GeolocationWhitelistApi {
    fun sendEvent(event: AnalyticsEvent): b_2
    fun getWhitelistedEvents(): r_2<List<GeolocationWhitelistedEvent>>
}
