/*
 * Default MarkerActions: visibility calls go to the marker's show and hide helpers and animation
 * calls go to the controller, so implementers only supply marker and animations.
 */
package app.map.overlay2

import app.imageloader.hide
import app.utils.show
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap

interface MarkerPresenter: MarkerActions {

    val marker: SimpleMarkerOverMap

    val animations: AnimationController2

    override fun showMarker() = marker.show()

    override fun startAllAnimations() = animations.startAllAnimations()

    override fun endAllAnimations() = animations.endAllAnimations()

    override fun hideMarker() = marker.hide()
}
