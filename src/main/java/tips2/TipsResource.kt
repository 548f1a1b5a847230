/*
 * Contract that the tip source implementations call to create tips and load options; it mirrors
 * the three methods of TipsApi, and TipsApiAdapter implements it.
 */
package tips2

import rating4.TipAmountModel
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface TipsResource {

    fun createTip(journeyId: String, amount: Int): b_2

    fun createTipWithKind(journeyId: String, amount: Int, kind: String): b_2

    fun getTipOptions(journeyId: String): a0_2<List<TipAmountModel>>
}
