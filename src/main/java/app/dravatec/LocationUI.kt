/*
 * Pairs a location with its optional suggestion and a setup view mode.
 */
package app.dravatec

import app.domain.geo.Location2
import com.cydaza.rider.domain.suggestion.SuggestedLocation

data class LocationUI(val location: Location2, val suggestion: SuggestedLocation?, val stopBirth: SetupViewMode)
