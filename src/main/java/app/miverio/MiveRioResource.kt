/*
 * Sits between MiveRioApi and two ReactiveCache instances, pages keyed by Int and details keyed by
 * String. A page request replays all cached pages when its page number is cached, or else fetches,
 * stores, then emits all cached pages. Detail reads fall back to the API and store its result,
 * while receipt URLs always go to the API; clear() empties both caches.
 */
package app.miverio

import com.cydaza.rider.domain.miverio.ElraLixDetail
import com.cydaza.rider.domain.miverio.MiveRioPage
import extensions.isNotNull
import app.cache.ReactiveCache
import io.reactivex.Observable as r_2

class MiveRioResource(
        private val miveRioApi: MiveRioApi,
        private val miveRioPageRepository: ReactiveCache<Int, MiveRioPage>,
        private val elraLixDetailRepository: ReactiveCache<String, ElraLixDetail>
) : Clearable {

    override fun clear() {
        miveRioPageRepository.clear()
        elraLixDetailRepository.clear()
    }

    private fun savePage(page: MiveRioPage) {
        miveRioPageRepository.put(page)
    }

    private fun saveDetail(detail: ElraLixDetail) {
        elraLixDetailRepository.put(detail)
    }

    /**
     * Returns a copy of every cached page, not just the one passed in, or null when getAll yields
     * null.
     */
    private fun loadCachedPageList(page: MiveRioPage): List<MiveRioPage>? =
            miveRioPageRepository.getAll()?.let(this::copyList)

    /**
     * Returns a new mutable list so callers never hold the list the cache handed back.
     */
    private fun copyList(list: List<MiveRioPage>): List<MiveRioPage> {
        return mutableListOf(*list.toTypedArray())
    }

    fun fetchPageAndCache(riderId: String, pageNumber: Int, pageItemsCount: Int): r_2<MiveRioPage> =
            miveRioApi.getMiveRioPage(riderId, pageNumber, pageItemsCount)
                    .doOnNext(this::savePage)

    // Falls back to the API when the cached detail can't be loaded, caching what the API returns.
    fun getElraLixDetail(journeyId: String): r_2<ElraLixDetail> =
            elraLixDetailRepository.getByKeyRx(journeyId)
                    .onErrorResumeNext(miveRioApi.getElraLixDetail(journeyId).doOnNext(this::saveDetail))

    fun fetchReceiptUrl(journeyId: String): r_2<String> = miveRioApi.getElraLixReceiptUrl(journeyId)

    // Serves all cached pages when the requested page is cached, otherwise fetches it first.
    fun getCachedJourneyPages(riderId: String, pageNumber: Int, pageItemsCount: Int): r_2<List<MiveRioPage>?> =
            if (miveRioPageRepository.getByKey(pageNumber).isNotNull()) {
                miveRioPageRepository.getAllRx().map(this::copyList)
            } else {
                fetchJourneyPages(riderId, pageNumber, pageItemsCount)
            }

    /**
     * savePage runs in doOnNext before map, so the fetched page is already cached when the full
     * list is read.
     */
    fun fetchJourneyPages(riderId: String, pageNumber: Int, pageItemsCount: Int): r_2<List<MiveRioPage>?> =
            fetchPageAndCache(riderId, pageNumber, pageItemsCount)
                    .map(::loadCachedPageList)
}
