/*
 * Pairs an anchor with a running total; addScore adds in place and returns this for chaining.
 */
package app.map.overlay2

import com.cydaza.rider.presentation.customviews.map.MarkerAnchor

class ScoredOption(val anchor : MarkerAnchor, var score : Int = 0) {
    fun addScore(score : Int) : ScoredOption {
        this.score += score
        return this
    }
}
