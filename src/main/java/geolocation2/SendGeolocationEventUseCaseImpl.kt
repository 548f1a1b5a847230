/*
 * Sends geolocation events by delegating directly to GeolocationWhitelistRepository, with no
 * filtering of its own.
 */
package geolocation2

import analytics2.AnalyticsEvent
import io.reactivex.Completable as b_2

class SendGeolocationEventUseCaseImpl(private val resource: GeolocationWhitelistRepository) : SendGeolocationEventUseCase {

    override fun sendEvent(event: AnalyticsEvent): b_2 = resource.sendEvent(event)

}
