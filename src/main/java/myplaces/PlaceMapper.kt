/*
 * Contract for ordering Locations and turning a single Location into a displayable PlaceState.
 */
package myplaces

import app.domain.geo.Location

interface PlaceMapper {
  fun toPlaceState(location: Location): PlaceState
  fun sortLocations(location: List<Location>): List<Location>
}
