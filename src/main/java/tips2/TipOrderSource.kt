/*
 * Contract to create a tip order for a journey, returning a Completable.
 */
package tips2

import io.reactivex.Completable as b_2

interface TipOrderSource {
    fun createTipOrder(journeyId: String): b_2
}
