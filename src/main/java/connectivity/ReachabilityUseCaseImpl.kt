/*
 * Passes the reachability source's change stream straight through; unlike the connection use case,
 * it applies no schedulers.
 */
package connectivity

import com.cydaza.rider.domain.reachability.ReachabilityStatus
import reachability.ReachabilityStatusSource
import io.reactivex.Observable

internal class ReachabilityUseCaseImpl(
    private val reachability: ReachabilityStatusSource,
) : ReachabilityUseCase {
    override fun execute(): Observable<ReachabilityStatus> {
        return reachability.observeReachabilityChanges()
    }
}
