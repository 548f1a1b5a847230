/*
 * Contract for turning a Point into a stream of Location2 values.
 */
package app.domain.geo

import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable

interface LocationProvider {
    fun getLocation(point: Point): Observable<Location2>
}
