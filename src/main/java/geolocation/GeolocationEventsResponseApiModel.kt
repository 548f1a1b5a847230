/*
 * Carries the event names from the response.
 */
package geolocation

import com.cydaza.rider.domain.geolocation.GeolocationWhitelistedEvent
import com.google.gson.annotations.SerializedName

data class GeolocationEventsResponseApiModel(
    @SerializedName("events")
    private var events: List<String>
) {

    /**
     * Wraps each string in order, keeping duplicates.
     */
    fun toWhitelistedEvents(): List<GeolocationWhitelistedEvent> {
        return events.map { GeolocationWhitelistedEvent(it) }
    }
}
