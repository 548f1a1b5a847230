/*
 * Orders Locations by tag and maps each one to a PlaceState for display. Sorting ranks tags with
 * the nested comparator. Mapping takes the title from the name and formats the address through the
 * StringProvider. It also picks an icon from the tag.
 */
package myplaces

import app.domain.geo.Location
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.domain.log.LogTracking
import logging.loggerOf

class PlaceMapperImpl(
  private val resourcesProvider: StringProvider
) : PlaceMapper {

  /**
   * sortedWith returns a new list and is stable, so places with the same rank keep their input
   * order; e.g. [work, gym, home] becomes [home, work, gym].
   */
  override fun sortLocations(location: List<Location>): List<Location> {
    return location.sortedWith(PlaceTypeComparator())
  }

  override fun toPlaceState(location: Location): PlaceState {
    // A null name is logged with the location id but does not stop mapping; the title then becomes
    // an empty string.
    if(location.name == null){
      loggerOf(this)
        .log(
          tracking = LogTracking.LocationWithNullName(),
          message = "The location name is null ${location.id}"
        )
    }
    // A null number is passed to the address format as an empty string, and any tag other than
    // home or work, including null, gets the favourite icon.
    return PlaceState(
      title = location.name ?: "",
      description = resourcesProvider.getString(
        R.string.my_places_address_parametrized,
        location.displayAddress,
        location.number ?: "",
        location.city
      ),
      icon = when (location.tag) {
        "home" -> R.drawable.ic_homeon
        "work" -> R.drawable.ic_workon
        else -> R.drawable.ic_favouriteon
      }
    )
  }

  // Orders home first, then work, then every other place.
  class PlaceTypeComparator : Comparator<Location> {
    /**
     * Maps each tag to a rank (home 0, work 1, anything else 2) and compares the ranks, so two
     * untagged places return 0.
     */
    override fun compare(o: Location, o1: Location): Int {
      return compareValues(
        when (o.tag) {
          "home" -> 0
          "work" -> 1
          else -> 2
        },
        when (o1.tag) {
          "home" -> 0
          "work" -> 1
          else -> 2
        }
      )
    }
  }
}
