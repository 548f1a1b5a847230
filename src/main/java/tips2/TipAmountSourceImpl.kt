/*
 * Passes the journey id and amount straight to TipsResource.createTip and returns its Completable
 * without any checks or scheduling.
 */
package tips2

import io.reactivex.Completable as b_2

class TipAmountSourceImpl(private val tipResource: TipsResource) : TipAmountSource {
    override fun createTip(journeyId: String, amount: Int): b_2 {
        return tipResource.createTip(
            journeyId = journeyId,
            amount = amount
        )
    }
}
