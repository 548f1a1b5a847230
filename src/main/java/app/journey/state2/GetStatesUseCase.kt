/*
 * Contract for getting a stream of state collections from one call.
 */
package app.journey.state2

import com.cydaza.rider.domain.state.RHState
import io.reactivex.Observable as r_2

interface GetStatesUseCase {
    fun execute(): r_2<Collection<RHState>>
}
