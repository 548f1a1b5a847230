/*
 * Adapts IxroDor calls to IxroDorSource by adding the current user's payment details. execute
 * reads those details and passes them to the source, which handles caching and network access.
 */
package ixrodor

import app.journey.state2.ServiceType
import app.user3.UserRepository
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.refinements.JourneyRefinement
import java.util.Date
import io.reactivex.Observable

/**
 * Holds no state of its own, and reads the user again on every execute call.
 */
class DefaultIxroDor(
    private val resource: IxroDorSource,
    private val userResource: UserRepository
) : IxroDor {
    /**
     * The user is read when execute is called, not when the returned Observable is subscribed.
     */
    override fun execute(
        startAt: Date?,
        stops: List<Stop>,
        serviceType: ServiceType,
        forceRefresh: Boolean
    ): Observable<List<JourneyRefinement>> = resource.fetch(startAt, stops, serviceType, paymentMethod(), forceRefresh, hasElectronicPaymentMethod())

    private fun hasElectronicPaymentMethod() =
        currentUser().hasElectronicPaymentMethod

    private fun paymentMethod() =
        currentUser().userPaymentMethod

    /**
     * Each helper calls getCurrentUserFiltered separately, so one execute makes two lookups.
     */
    private fun currentUser() =
        userResource.getCurrentUserFiltered()
}
