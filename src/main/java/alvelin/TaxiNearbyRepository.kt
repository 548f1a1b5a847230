/*
 * Contract for a one-off lookup of available taxis near a point, optionally for one product.
 */
package alvelin

import com.cydaza.rider.domain.deviceposition.model.Point
import taxi2.AvailableTaxi
import io.reactivex.Observable as r_2

interface TaxiNearbyRepository {

  fun fetchNearbyTaxis(point: Point, productId: String?): r_2<List<AvailableTaxi>>

}
