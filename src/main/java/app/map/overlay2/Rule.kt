/*
 * Scoring contract: OptionSelector sums each rule's value per anchor and picks the maximum.
 */
package app.map.overlay2

import com.cydaza.rider.presentation.customviews.map.MarkerAnchor

interface Rule {
    fun score(withAnchor : MarkerAnchor) : Int
}
