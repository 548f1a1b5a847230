/*
 * Converts a suggested location into a stop only when it has coordinates, otherwise returning
 * null. A missing subtitle becomes an empty address.
 */
package stops2

import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.suggestion.SuggestedLocation

fun SuggestedLocation.toStop(): Stop? {
    return if (hasLatLng()) {
        Stop(
            name = title,
            address = subtitle ?: "",
            null,
            "",
            "",
            null,
            point = point!!,
            locationId = locationIdentifier,
            isPrivate = isPrivate,
            isReadOnly = null
        )
    } else {
        null
    }
}
