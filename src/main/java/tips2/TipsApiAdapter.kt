/*
 * Bridges TipsApi to TipsResource, which declares the same signatures. Each method forwards its
 * arguments and returns the API's Rx type directly. The tip source implementations depend on
 * TipsResource and reach the API through this adapter.
 */
package tips2

import rating4.TipAmountModel
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class TipsApiAdapter(private val tipsApi: TipsApi) : TipsResource {

    /**
     * Arguments are passed by position, so their order must match the parameter order in TipsApi.
     */
    override fun createTip(journeyId: String, amount: Int): b_2 =
        tipsApi.createTip(journeyId, amount)

    override fun createTipWithKind(journeyId: String, amount: Int, kind: String): b_2 =
        tipsApi.createTipWithKind(journeyId, amount, kind)

    override fun getTipOptions(journeyId: String): a0_2<List<TipAmountModel>> =
        tipsApi.getTipOptions(journeyId)
}
