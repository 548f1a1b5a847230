/*
 * Visibility and animation controls that a map marker presenter must offer.
 */
package app.map.overlay2

interface MarkerActions {
    fun showMarker()
    fun startAllAnimations()
    fun endAllAnimations()
    fun hideMarker()
}
