/*
 * Contract for looking up a Stop, either near a Point or by a location identifier, as an
 * Observable.
 */
package stops

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import io.reactivex.Observable

interface StopRepository {

    fun getStopNear(atPoint: Point) : Observable<Stop>

    fun getStopById(forLocationIdentifier: String): Observable<Stop>

}
