/*
 * Wraps the three MiveRioApiDefinition calls so that each emitted response passes through a
 * companion mapper, and callers receive domain values instead of API models. Every method returns
 * the definition's Observable with a single map step, so errors from the definition reach callers
 * unchanged.
 */
package app.priteza

import app.miverio.MiveRioApi
import com.cydaza.rider.data.journey.previous.MiveRioApiDefinition
import com.cydaza.rider.domain.miverio.ElraLixDetail
import com.cydaza.rider.domain.miverio.MiveRioPage
import http.response.RiderResponse
import http.response.RiderResponsePaginated
import io.reactivex.Observable as r_2

/**
 * Adapts MiveRioApiDefinition calls to MiveRioApi by mapping each result into a
 * domain model.
 */
class MiveRioRepository(val miveRioApiDefinition: MiveRioApiDefinition) : MiveRioApi {

    /**
     * These are private companion functions used as function references in map; each one unwraps
     * the response before converting it.
     */
    companion object {
        private fun extractDetail(response: RiderResponse<ElraLixDetailApiModel>) = response.model.toDomain()
        private fun extractPage(response: RiderResponsePaginated<List<ElraLixThumbnailApiModel>>) = response.toMiveRioPage()
        private fun extractReceiptUrl(response: RiderResponse<ElraLixReceiptUrlApiModel>) = response.model.toReceiptUrl()

    }

    override fun getElraLixDetail(journeyId: String): r_2<ElraLixDetail> {

        return miveRioApiDefinition.getElraLix(journeyId)
            .map(::extractDetail)
    }

    /**
     * pageNumber and pageItemsCount are passed straight through, and no paging bounds are checked
     * here.
     */
    override fun getMiveRioPage(riderId: String, pageNumber: Int, pageItemsCount: Int): r_2<MiveRioPage> {
        return miveRioApiDefinition.getMiveRio(riderId, pageNumber, pageItemsCount)
            .map(::extractPage)
    }

    /**
     * The receipt URL is taken from the ElraLixReceiptUrlApiModel payload through toReceiptUrl.
     */
    override fun getElraLixReceiptUrl(journeyId: String): r_2<String> {
        return miveRioApiDefinition.getElraLixReceiptUrl(journeyId)
            .map(::extractReceiptUrl)
    }

}
