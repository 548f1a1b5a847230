package stops2

import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.suggestion.SuggestedLocation

/**
 * Null when the location has no coordinates. Otherwise point!! relies on hasLatLng() guaranteeing
 * point is set. A missing subtitle becomes "".
 */
fun SuggestedLocation.toStop(): Stop? {
    return if (hasLatLng()) {
        Stop(
            title = title,
            subtitle = subtitle ?: "",
            null,
            "",
            "",
            null,
            point = point!!,
            locationIdentifier = locationIdentifier,
            isPrivate = isPrivate
        )
    } else {
        null
    }
}
