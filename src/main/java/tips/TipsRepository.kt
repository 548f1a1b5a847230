/*
 * Implements the tips API by wrapping amounts in request models for the client definition.
 * Tip-option responses are mapped down to their tip amounts.
 */
package tips

import app.rating.TipOptionApiModel
import com.cydaza.rider.data.tips.TipsApiClientDefinition
import http.response.RiderResponse
import rating4.TipAmountModel
import tips2.TipsApi
import io.reactivex.Completable
import io.reactivex.Single

class TipsRepository(private val tipsApiClientDefinition: TipsApiClientDefinition) : TipsApi {

    companion object {
        /**
         * Keeps only each option's tipAmount, in response order. An empty model list gives an
         * empty list.
         */
        private fun extractSections(response: RiderResponse<List<TipOptionApiModel>>): List<TipAmountModel> = response.model.map {
            it.tipAmount
        }
    }

    override fun createTip(journeyId: String, amount: Int): Completable {
        // Sent through setTip as a PutTipApiModel, which has no kind field.
        val putModel = PutTipApiModel(amount)
        return tipsApiClientDefinition.setTip(journeyId, putModel)
    }

    override fun createTipWithKind(journeyId: String, amount: Int, kind: String): Completable {
        val postModel = PostTipApiModel(amount, kind)
        return tipsApiClientDefinition.postTip(journeyId, postModel)
    }

    override fun getTipOptions(journeyId: String): Single<List<TipAmountModel>> {
        return tipsApiClientDefinition.getTipOptions(journeyId).map { TipsRepository.extractSections(it) }
    }
}
