/*
 * Fulfils BlockingTagsSource by returning RatingResource.getDriverBlockingTags unchanged, with no
 * schedulers applied.
 */
package rating4

import io.reactivex.Observable

class RatingBlockingTagsFetcher(
    private val ratingResource: RatingResource
) : BlockingTagsSource {

    override fun execute(): Observable<BenefitsGrid> =
        ratingResource.getDriverBlockingTags()
}
