/*
 * Function-style supplier of whitelisted geolocation events, invoked as supplier() by
 * GeolocationTracker.
 */
package geolocation2

import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent
import io.reactivex.Observable as r_2

interface WhitelistedEventsSupplier {
    operator fun invoke(): r_2<List<GeolocationWhitelistedEvent>>
}
