/*
 * Contract for drawing a list of regions and removing them, implemented over a Google map by
 * GoogleMapRegionsRenderer.
 */
package app.regions.factory

import com.cydaza.movo.domain.regions.ASRegion

interface RegionsRenderer {
    fun renderRegions(regions: List<ASRegion>)
    fun clearRegions()
}
