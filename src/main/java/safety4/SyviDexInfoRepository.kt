/*
 * Serves info items from the reactive cache, falling back to the api and storing what it returns.
 */
package safety4

import app.cache.ReactiveCache
import com.cydaza.rider.domain.safety.SyviDexInfoItem
import io.reactivex.Single as a0_2

internal class SyviDexInfoRepository(
    private val api: SyviDexInfoApi,
    private val repository: ReactiveCache<String, SyviDexInfoItem>
) : SyviDexInfoResource {

    /**
     * Errors unless the cache yields exactly one value for the id.
     */
    override fun fetchItem(id: String): a0_2<SyviDexInfoItem> =
        repository.getByKeyRx(id).singleOrError()

    fun safetyInfoWithCache(): a0_2<List<SyviDexInfoItem>> = api.safetyInfo.flatMap(::cacheItems)

    /**
     * Feeds the api list through the cache's putAllRx before callers receive a result.
     */
    fun cacheItems(items: List<SyviDexInfoItem>): a0_2<List<SyviDexInfoItem>> =
        repository.putAllRx(items).single(items)

    // Cached items first; loads from the api and caches them if that fails
    override fun getSafetyInfo(): a0_2<List<SyviDexInfoItem>> {
        return repository.getAllRx().singleOrError().onErrorResumeNext(safetyInfoWithCache())
    }
}
