/*
 * Serves the geolocation whitelist from a reactive cache, with the API fetch passed to
 * withFallbackList, and sends events straight to the API.
 */
package geolocation2

import analytics2.AnalyticsEvent
import app.cache.ReactiveCache
import app.cache.withItemValidation as allRx
import app.cache.withFallbackList
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class GeolocationWhitelistRepository(
    private val api: GeolocationWhitelistApi,
    private val repository: ReactiveCache<String, GeolocationWhitelistedEvent>
) {

    /**
     * The API observable is built on every call, but withFallbackList decides whether it is used.
     */
    fun observeWhitelistedEvents(): r_2<List<GeolocationWhitelistedEvent>> =
        repository.allRx().withFallbackList(api.getWhitelistedEvents())

    fun sendEvent(event: AnalyticsEvent): b_2 = api.sendEvent(event)
}
