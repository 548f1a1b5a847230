/*
 * Backs the accessibility resource with the remote API and a cache keyed by string. Reads chain
 * the cache through its fallback to the API list. Posts go to the API, and the cache is emptied
 * once a post completes.
 */
package app.accessibility

import accessibility.AccessibilityOptionPost
import app.cache.ReactiveCache
import app.cache.withItemValidation
import app.cache.withFallbackList
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class AccessibilityRepository(
    private val accessibilityApi: AccessibilityApi,
    private val cache: ReactiveCache<String, AccessibilityOption>
) : AccessibilityResource {

    /**
     * singleOrError makes the Single fail if the chain emits no list or more than one list.
     */
    override fun fetchOptions(): a0_2<List<AccessibilityOption>> = cache.withItemValidation()
            .withFallbackList(accessibilityApi.fetchOptions())
            .map { it.toList() }
            .share()
            .singleOrError()


    /**
     * clear runs only on completion, so a failed post leaves the cache as it was.
     */
    override fun postOption(accessibilityOptionPost: AccessibilityOptionPost): b_2 =
        accessibilityApi.postOption(accessibilityOptionPost).doOnComplete { cache.clear() }
}
