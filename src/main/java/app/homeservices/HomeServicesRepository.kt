/*
 * Fulfils HomeServicesProvider by delegating each fetch to a HomeServiceRepository and passing the
 * stream through applySchedulersObservable with threadScheduler.
 */
package app.homeservices

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.homeservices.HomeServiceRepository
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable

class HomeServicesRepository(
    private val resource: HomeServiceRepository,
    private val threadScheduler: SchedulerProvider
) : HomeServicesProvider {
    /**
     * The Point reaches resource unchanged, and each call builds a new chain.
     */
    override fun fetchHomeServices(point: Point) = resource.fetchHomeServices(point).applySchedulersObservable(threadScheduler)
}
