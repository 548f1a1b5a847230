/*
 * Contract for sending a driver blocking match request, finishing as a Completable.
 */
package rating4

import io.reactivex.Completable

interface BlockingMatchSource {

    fun requestBlockingMatch(request: DriverBlockingMatchRequest): Completable
}
