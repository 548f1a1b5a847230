/*
 * Contract to fetch the list of tip amount models for a journey.
 */
package tips2

import rating4.TipAmountModel
import io.reactivex.Single as a0_2

interface TipOptionsSource {
    fun getTipOptions(journeyId: String): a0_2<List<TipAmountModel>>
}
