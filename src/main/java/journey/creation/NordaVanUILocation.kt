/*
 * Holds a journey point from several optional origins and resolves its id, point and title by
 * priority, stop first.
 */
package journey.creation

import app.domain.geo.Hub
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.suggestion.SuggestedLocation

data class NordaVanUILocation(
  val id: String? = null,
  val location: SuggestedLocation? = null,
  val stop: Stop? = null,
  val devicePosition: Point? = null,
  private val currentUserLocation: Boolean = false,
  val source: JourneyLocationSource? = null,
  val hub: Hub? = null
) {

  val isCurrentUserLocation get() = currentUserLocation

  /**
   * A stop with a null locationId falls through to location, then to id.
   */
  val resolvedId: String?
    get() = stop?.locationId ?: location?.locationIdentifier ?: id

  /**
   * True only when both location and stop are null.
   */
  fun isUnresolved(): Boolean {
    return location ?: stop == null
  }

  val resolvedPoint: Point?
    get() = stop?.point ?: location?.point ?: devicePosition

  val resolvedTitle: String?
    get() = stop?.title ?: location?.title ?: null
}
