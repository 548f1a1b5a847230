/*
 * Adds Low impact (20) when a current anchor exists and isSameAnchorType matches; a null current
 * anchor scores 0.
 */
package app.map.overlay2

import com.cydaza.rider.presentation.customviews.map.MarkerAnchor

class CurrentAnchorRule(private val currentAnchor: MarkerAnchor?) : Rule {
    override fun score(withAnchor: MarkerAnchor): Int {
        return when{
            currentAnchor?.isSameAnchorType(withAnchor) ?: false -> Impact.Low().impact
            else -> Impact.None().impact
        }
    }

}
