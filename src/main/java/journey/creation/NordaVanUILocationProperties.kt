package journey.creation

import app.domain.geo.Hub
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.suggestion.SuggestedLocation

/** NordaVanUILocation's getters in the property form its Kotlin callers read them in. */
val NordaVanUILocation.resolvedId: String? get() = getResolvedId()

val NordaVanUILocation.resolvedPoint: Point? get() = getResolvedPoint()

val NordaVanUILocation.resolvedTitle: String? get() = getResolvedTitle()

val NordaVanUILocation.stop: Stop? get() = getStop()

val NordaVanUILocation.hub: Hub? get() = getHub()

val NordaVanUILocation.location: SuggestedLocation? get() = getLocation()
