/*
 * Forwards the journey id to TipsResource.getTipOptions and returns its Single unchanged, so an
 * empty list or an error reaches the caller as it is.
 */
package tips2

import rating4.TipAmountModel
import io.reactivex.Single as a0_2

class TipOptionsSourceImpl(private val tipsResource: TipsResource) : TipOptionsSource {
    override fun getTipOptions(journeyId: String): a0_2<List<TipAmountModel>> {
        return tipsResource.getTipOptions(
            journeyId = journeyId
        )
    }
}
