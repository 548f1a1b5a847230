/*
 * Fetches free taxis around a point from the surrounding-vehicles call, passing the product id
 * through as given, even when null, and turns each vehicle of the response's model list into an
 * AvailableTaxi.
 */
package taxiremote

import app.taxi.TaxiVehicleApiModel
import com.cydaza.rider.data.taxi.TaxiRequestDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import suggestions.toLocationDto
import taxi.TaxiApi
import taxi2.AvailableTaxi
import io.reactivex.Observable as r_2

/**
 * The free taxis around a point, from the available-taxis call of [TaxiRequestDefinition].
 */
class TaxiApiImpl(private val definition: TaxiRequestDefinition) : TaxiApi {

    override fun getTaxis(location: Point, productId: String?): r_2<List<AvailableTaxi>> =
        definition.getSurroundingVehicles(location.toLocationDto(), productId)
            .map { response -> response.model.map { it.toAvailableTaxi() } }

    /**
     * Copies id, location, bearing and icon one to one.
     */
    private fun TaxiVehicleApiModel.toAvailableTaxi() = AvailableTaxi(id, location, bearing, icon)
}
