/*
 * Source of available taxis near a point for an optional product id, as an Observable.
 */
package taxi

import com.cydaza.rider.domain.deviceposition.model.Point
import taxi2.AvailableTaxi
import io.reactivex.Observable as r_2

interface TaxiApi {

    fun getTaxis(location: Point, productId: String?): r_2<List<AvailableTaxi>>
}
