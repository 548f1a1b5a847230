package regionapi

import app.geo.Coordinates
import com.cydaza.rider.data.region.RegionApiDefinition
import com.cydaza.rider.domain.region.Region
import region.lookup.RegionLocator
import io.reactivex.Observable as r_2

/**
 * Looks the region up on the server; the location list is latitude first, longitude last.
 */
class RegionApiImpl(private val regionApiDefinition: RegionApiDefinition) : RegionLocator {

    override fun findRegion(location: List<Double>): r_2<Region> =
        regionApiDefinition.getRegion(Coordinates(location.first(), location.last())).map { Region(it.id) }
}
