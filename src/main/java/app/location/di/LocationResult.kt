package app.location.di

import app.domain.geo.Location2
import app.state2.Action2

/**
 * What the location picker hands back: a chosen suggestion (by its id) or a location.
 */
sealed class LocationResult : Action2 {
    class SuggestionSelected(val suggestionId: String) : LocationResult()
    class LocationSelected(val location: Location2) : LocationResult()
}
