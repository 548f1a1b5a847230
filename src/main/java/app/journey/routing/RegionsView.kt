/*
 * Contract for drawing a list of regions and clearing them.
 */
package app.journey.routing

import com.cydaza.movo.domain.regions.ASRegion

interface RegionsView {
    fun showRegions(regions: List<ASRegion>)
    fun clearRegions()
}
