/*
 * Fetches nearby taxis once from the taxi repository and hides any failures.
 */
package alvelin

import com.cydaza.rider.domain.deviceposition.model.Point
import taxi.TaxiRepository
import taxi2.AvailableTaxi
import io.reactivex.Observable as r_2

internal class TaxiNearbyRepositoryImpl(private val taxiResource: TaxiRepository) : TaxiNearbyRepository {

  override fun fetchNearbyTaxis(point: Point, productId: String?): r_2<List<AvailableTaxi>> {
    // Any error becomes an empty list, so callers see no taxis rather than an error.
    return taxiResource.getTaxis(point, productId)
      .onErrorReturn { emptyList() }
  }

}
