/*
 * Contract to create a tip of a given amount for a journey, reported as a Completable.
 */
package tips2

import io.reactivex.Completable as b_2

interface TipAmountSource {
    fun createTip(journeyId: String, amount: Int): b_2
}
