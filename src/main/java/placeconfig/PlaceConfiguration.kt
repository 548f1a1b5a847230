package placeconfig

import app.domain.geo.Location2

/**
 * What the saved place flow starts from: the place being edited (none when adding), the
 * suggestion it came from, its type and the flow's mode. name holds a name typed during the flow.
 */
data class PlaceConfiguration(
    val location: Location2? = null,
    val suggestedLocationId: String? = null,
    val placeType: PlaceType,
    val mode: MyPlaceDetailMode,
    var name: String? = null,
) {
    val config: PlaceType
        get() = placeType
}
