/*
 * Declares three tip calls: a plain create, a create with a kind, and a fetch of the options list.
 * TipsApiAdapter exposes them as a TipsResource.
 */
package tips2

import rating4.TipAmountModel
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface TipsApi {

    fun createTip(journeyId: String, amount: Int): b_2

    fun createTipWithKind(journeyId: String, amount: Int, kind: String): b_2

    fun getTipOptions(journeyId: String): a0_2<List<TipAmountModel>>
}
