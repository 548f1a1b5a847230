/*
 * Repository that passes taxi queries straight to TaxiApi, adding no caching or mapping.
 */
package taxi

import com.cydaza.rider.domain.deviceposition.model.Point
import taxi2.AvailableTaxi
import io.reactivex.Observable as r_2

class TaxiRepository(private val taxiApi: TaxiApi) {

    fun getTaxis(point: Point, productId: String?): r_2<List<AvailableTaxi>> {
        return taxiApi.getTaxis(point, productId)
    }
}
