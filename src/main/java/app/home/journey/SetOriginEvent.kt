/*
 * Builds the analytics event sent when a journey origin is set, under the fixed name
 * app-journey_set_origin. It turns an optional origin location, source, result position and hub
 * flag into an ordered property map.
 */
package app.home.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.pointWrapper
import app.ui.utils.stringWrapper
import journey.creation.NordaVanUILocation

internal class SetOriginEvent(
  origin: NordaVanUILocation?,
  source: SetOriginEvent.OriginSource? = null,
  position: Int? = null,
  isHub: Boolean? = null
) : AnalyticsEvent(
  name = "app-journey_set_origin",
  properties = SetOriginAttributes.build(origin, source, position, isHub)
) {

  /**
   * Property names used as map keys; the sealed hierarchy limits the keys to these seven objects.
   */
  sealed class AttributeKey(propertyName: String) : AnalyticsPropertyName(propertyName) {

    object OriginKey : AttributeKey("origin")

    object OriginFavKey : AttributeKey("origin_fav")

    object OriginFavDetailKey : AttributeKey("origin_fav_detail")

    object ResultPositionKey : AttributeKey("result_position")

    object PrivateKey2 : AttributeKey("private")

    object IdKey : AttributeKey("id")

    object HubsKey : AttributeKey("hubs")
  }

  abstract class OriginSource

  companion object SetOriginAttributes {
    private fun build(
      origin: NordaVanUILocation?,
      source: SetOriginEvent.OriginSource?,
      position: Int?,
      isHub: Boolean?
    ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
      // LinkedHashMap keeps the properties in the order they are added below.
      val attributes = LinkedHashMap<AnalyticsPropertyName, AnalyticsValue<*>>()
      origin?.resolvedPoint?.let { point -> attributes[AttributeKey.OriginKey] = point.pointWrapper() }
      // The favorite flag and its detail are always sent, falling back to false and an empty
      // string when origin or its location is null. The other keys are added only when their value
      // is present, so a result index of 0 is reported as position 1.
      val isFavorite = origin?.location?.isFavorite ?: false
      attributes[AttributeKey.OriginFavKey] = isFavorite.booleanWrapper()
      val favoriteTag = origin?.location?.favoriteTag ?: ""
      attributes[AttributeKey.OriginFavDetailKey] = favoriteTag.stringWrapper
      // Positions are reported 1-based
      position?.let { attributes[AttributeKey.ResultPositionKey] = (it + 1).intWrapper() }
      origin?.stop?.isPrivate?.let { attributes[AttributeKey.PrivateKey2] = it.booleanWrapper() }
      origin?.stop?.locationId?.let { locationId -> attributes[AttributeKey.IdKey] = locationId.stringWrapper }
      isHub?.let { attributes[AttributeKey.HubsKey] = it.booleanWrapper() }
      return attributes
    }
  }
}
