package reachability

import com.cydaza.rider.domain.reachability.ReachabilityStatus
import io.reactivex.Observable

/**
 * Network reachability, as ReachabilityRepository probes it.
 */
interface ReachabilityStatusSource {

    // Every change between reachable and unreachable.
    fun observeReachabilityChanges(): Observable<ReachabilityStatus>

    // Emits Reachable each time the network is reachable.
    fun observeCurrentStatus(): Observable<ReachabilityStatus>

    // Emits Unreachable each time the network is lost.
    fun observeReachability(): Observable<ReachabilityStatus>
}
