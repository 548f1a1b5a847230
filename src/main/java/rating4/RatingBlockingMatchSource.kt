/*
 * Fulfils BlockingMatchSource by passing each request straight to
 * RatingResource.requestBlockingMatch, with no scheduling or checks added.
 */
package rating4

import io.reactivex.Completable

class RatingBlockingMatchSource(
    private val ratingResource: RatingResource
) : BlockingMatchSource {

    override fun requestBlockingMatch(request: DriverBlockingMatchRequest): Completable =
        ratingResource.requestBlockingMatch(request)
}
