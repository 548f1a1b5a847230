/*
 * Contract to create a tip for a journey with an amount and a kind string.
 */
package tips2

import io.reactivex.Completable as b_2

interface TipWithKindSource {
    fun createTipWithKind(journeyId: String, amount: Int, kind: String): b_2
}
