/*
 * Contract mapping a stream of points to lists of nearby taxis, with productId defaulting to null.
 */
package alvelin

import com.cydaza.rider.domain.deviceposition.model.Point
import taxi2.AvailableTaxi
import io.reactivex.Observable as r_2

interface TaxiNearbyStream {

  fun fetchNearbyTaxis(pointStream: r_2<Point>, productId: String? = null): r_2<List<AvailableTaxi>>

}
