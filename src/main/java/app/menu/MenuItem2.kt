/*
 * Defines the closed set of six menu entries, each a singleton data object.
 */
package app.menu

sealed class MenuItem {
    data object Profile : MenuItem()
    data object Accessibility : MenuItem()
    data object MyPlaces : MenuItem()
    data object MyDocuments : MenuItem()
    data object AirlineLoyalty : MenuItem()
    data object Preferences : MenuItem()
}
