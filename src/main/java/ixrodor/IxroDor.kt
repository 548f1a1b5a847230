/*
 * Declares the entry point that returns journey refinements for a set of stops and an optional
 * start time.
 */
package ixrodor

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.refinements.JourneyRefinement
import java.util.Date
import io.reactivex.Observable

interface IxroDor {

    /**
     * Callers may omit serviceType, which defaults to Standard, and forceRefresh, which defaults
     * to false.
     */
    fun execute(
        startAt: Date?,
        stops: List<Stop>,
        serviceType: ServiceType = ServiceType.Standard,
        forceRefresh: Boolean = false
    ): Observable<List<JourneyRefinement>>
}
