/*
 * Creates a tip order by calling TipsResource.createTip for the journey with the amount fixed at
 * 0.
 */
package tips2

import io.reactivex.Completable as b_2

class TipOrderSourceImpl(private val tipResource: TipsResource) : TipOrderSource {
    override fun createTipOrder(journeyId: String): b_2 {
        return tipResource.createTip(
            journeyId = journeyId,
            amount = 0
        )
    }
}
