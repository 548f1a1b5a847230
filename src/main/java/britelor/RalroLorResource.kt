package britelor

import app.cache.ReactiveCache
import app.cache.withFallbackList
import app.cache.withItemValidation
import app.rxutil.toCompletable
import collections.ListUtils
import com.cydaza.rider.domain.ralrolor.model.RalroLor
import io.reactivex.Completable
import tos.Section

/**
 * Every lookup here goes through Section.key() against the shared cache.
 */
class RalroLorResource(private val api: RalroLorApi, private val repository: ReactiveCache<String, RalroLor>) {

    // Failures while fetching fall back to an empty list, so the completable does not error
    fun fetchAllOnboardings(): Completable = repository.withItemValidation()
        .withFallbackList(api.fetchOnboardings())
        .onErrorReturn { ListUtils.emptyList<RalroLor>() }
        .toCompletable()

    /**
     * Null when the cache holds no entry under service.key(); no fetch is triggered.
     */
    fun getOnboarding(service: Section): RalroLor? {
        return repository.getByKey(service.key)
    }
}
