/*
 * A function object that forwards each retrieved list of home services to the presenter's
 * onHomeServicesRetrieved handler.
 */
package app.home.journey

import com.cydaza.rider.domain.homeservices.HomeService

private class HomeServicesRetrievedCallback(private val receiver: PredictionsPresenter) : (List<HomeService>) -> Unit {
    override fun invoke(p1: List<HomeService>) {
        receiver.onHomeServicesRetrieved(p1)
    }
}
