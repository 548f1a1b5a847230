/*
 * Declares a contract that fetches the HomeService list for a given Point as an r_2 stream.
 */
package app.homeservices

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.homeservices.HomeService
import io.reactivex.Observable as r_2

interface HomeServicesProvider {
    fun fetchHomeServices(point: Point): r_2<List<HomeService>>
}
