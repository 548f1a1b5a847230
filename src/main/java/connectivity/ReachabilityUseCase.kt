/*
 * Use-case contract that exposes a stream of ReachabilityStatus updates.
 */
package connectivity

import com.cydaza.rider.domain.reachability.ReachabilityStatus
import io.reactivex.Observable

interface ReachabilityUseCase {
    fun execute(): Observable<ReachabilityStatus>
}
