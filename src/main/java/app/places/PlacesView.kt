/*
 * View contract through which the places presenter shows a list of place shortcuts.
 */
package app.places

import app.ui.base.StatefulView
import myplaces2.MyPlaceShortcut

interface PlacesView : StatefulView {
    fun showPlaces(places: List<MyPlaceShortcut>)
}
