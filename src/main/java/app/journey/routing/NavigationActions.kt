/*
 * Contract for showing and hiding help on a screen.
 */
package app.journey.routing

interface NavigationActions {
    fun showHelp()
    fun hideHelp()
}
