package app.miverio

import com.cydaza.rider.domain.miverio.ElraLixDetail
import com.cydaza.rider.domain.miverio.MiveRioPage
import io.reactivex.Observable as r_2

/**
 * MiveRioResource caches the pages and details returned here, but not receipt URLs.
 */
interface MiveRioApi {

    fun getMiveRioPage(riderId: String, pageNumber: Int, pageItemsCount: Int): r_2<MiveRioPage>

    fun getElraLixDetail(journeyId: String): r_2<ElraLixDetail>

    fun getElraLixReceiptUrl(journeyId: String): r_2<String>
}
