/*
 * Converts an API disclaimer to the domain model, and any type matching no DisclaimerType value
 * falls back to SPECIAL_LOCATION.
 */
package disclaimer2

import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.here.model.DisclaimerType

fun DisclaimerApiModel.toDisclaimer(): Disclaimer {
    return Disclaimer(
            title,
            description,
            iconUrl,
            DisclaimerType.values().firstOrNull { it.value == type } ?: DisclaimerType.SPECIAL_LOCATION,
            moreInfo?.toDomain()
    )
}
