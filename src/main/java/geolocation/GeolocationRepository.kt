/*
 * Implements GeolocationWhitelistApi by delegating to GeolocationApiDefinition. Outgoing events
 * are converted to request models first, and each whitelist response is mapped to domain events.
 */
package geolocation

import com.cydaza.rider.data.geolocation.GeolocationApiDefinition
import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent
import geolocation2.GeolocationWhitelistApi
import analytics2.AnalyticsEvent
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class GeolocationRepository(
    private val apiDefinition: GeolocationApiDefinition
) : GeolocationWhitelistApi {

    /**
     * toEventRequest keys properties by property name and uses each value's value, or its
     * valueList when that is null.
     */
    override fun sendEvent(event: AnalyticsEvent): b_2 {
        return apiDefinition.sendEvent(event.toEventRequest())
    }

    override fun getWhitelistedEvents(): r_2<List<GeolocationWhitelistedEvent>> {
        return apiDefinition
            .getWhitelistedEvents()
            .map(whitelistedEventsResponseMapper)
    }

    /**
     * The mapper is created once here and reused for every emitted response.
     */
    companion object {
        private val whitelistedEventsResponseMapper: (GeolocationEventsResponseApiModel) -> List<GeolocationWhitelistedEvent> =
            {
                it.toWhitelistedEvents()
            }
    }
}
