/*
 * Contract for finding the region that contains a location given as a list of numbers.
 */
package region.lookup

import com.cydaza.rider.domain.region.Region
import io.reactivex.Observable as r_2

interface RegionLocator {

    fun findRegion(location: List<Double>): r_2<Region>

}
