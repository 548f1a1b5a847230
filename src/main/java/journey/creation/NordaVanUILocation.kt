package journey.creation

import app.domain.geo.Hub
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.suggestion.SuggestedLocation

/**
 * All fields are optional, so an empty instance is valid and resolves to nulls.
 */
data class NordaVanUILocation(
  private val id: String? = null,
  private val location: SuggestedLocation? = null,
  private val stop: Stop? = null,
  private val devicePosition: Point? = null,
  private val currentUserLocation: Boolean = false,
  private val source: JourneyLocationSource? = null,
  private val hub: Hub? = null
) {

  fun isCurrentUserLocation() = currentUserLocation

  fun getHub() = hub

  fun getId() = id

  fun getLocation() = location

  /**
   * Order of preference: stop id, then location identifier, then the raw id; null only if all
   * three are absent.
   */
  fun getResolvedId(): String? {
    return stop?.locationId ?: location?.locationIdentifier ?: id
  }

  /**
   * Elvis binds tighter than ==, so this is true only when both location and stop are null; id and
   * device position are ignored.
   */
  fun isUnresolved(): Boolean {
    return location ?: stop == null
  }

  /**
   * Falls back to device position last, so an unresolved location can still return a point.
   */
  fun getResolvedPoint(): Point? {
    return stop?.point ?: location?.point ?: devicePosition
  }

  fun getSource() = source

  fun getStop() = stop

  /**
   * Stop title wins over location title; null when neither has one.
   */
  fun getResolvedTitle(): String? {
    return stop?.title ?: location?.title ?: null
  }
}
