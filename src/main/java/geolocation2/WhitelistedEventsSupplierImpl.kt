/*
 * Supplies the whitelist by returning the repository's cache-backed observable, so
 * GeolocationWhitelistRepository owns all of the cache and fallback behaviour.
 */
package geolocation2

import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent
import io.reactivex.Observable as r_2

class WhitelistedEventsSupplierImpl(
    private val resource: GeolocationWhitelistRepository
) : WhitelistedEventsSupplier {

    override fun invoke(): r_2<List<GeolocationWhitelistedEvent>> =
        resource.observeWhitelistedEvents()

}
