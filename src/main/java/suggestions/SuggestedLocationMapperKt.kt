/*
 * Maps one suggestion from the API to a SuggestedLocation.
 */
package suggestions

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import place.search.IdentityProvider

fun SuggestionApiModel.toSuggestedLocation(addressNumberEnabled: Boolean): SuggestedLocation {
    // Missing coordinates become (0.0, 0.0); the point is kept only if isValid accepts it,
    // otherwise it is null.
    val point = Point(coordinates ?: listOf(0.0, 0.0), 0.0f)
    // isNumerable needs numberSelector "optional" or "mandatory" and addressNumberEnabled true; a
    // null privateFlag counts as false.
    return SuggestedLocation(
        title,
        subtitle,
        locationId,
        source = IdentityProvider.fromValue(source),
        point = if (point.isValid()) point else null,
        tag = tag,
        isPrivate = privateFlag ?: false,
        isNumerable = ("optional" == numberSelector || "mandatory" == numberSelector) && addressNumberEnabled
    )
}
