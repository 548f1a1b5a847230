/*
 * Contract that resolves a Location2 from a Point or from a place identifier, each as an
 * Observable.
 */
package places

import app.domain.geo.Location2
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable

interface PlaceResolver {

    fun resolveAt(atPoint: Point): Observable<Location2>

    fun resolveById(placeId: String) : Observable<Location2>

}
