/*
 * Declares a contract that loads the HomeService list for a location Point as r_2.
 */
package app.homeservices

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.homeservices.HomeService
import io.reactivex.Observable as r_2

interface HomeServicesSource {
    fun loadHomeServices(location: Point): r_2<List<HomeService>>
}
