/*
 * Serves discounts from a reactive cache, with the discounts API as fallback. It clears that cache
 * after a successful redemption.
 */
package discounts

import app.cache.ReactiveCache
import app.cache.withItemValidation as cachedItems
import app.cache.withFallbackFromSingle
import com.cydaza.rider.domain.discounts.Discount
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class DiscountsResource constructor(
        private val discountsApi: DiscountsApi,
        private val cacheRepository: ReactiveCache<String, Discount>
) {
    fun redeem(code: String): b_2 {
        // andThen starts the cache clear only after the API redeem completes. A failed redemption
        // leaves the cache untouched and passes its error on.
        return discountsApi.redeem(code)
                .andThen(completeOnError())
    }

    fun fetchDiscounts(): a0_2<List<Discount>> {
        // If nothing is emitted, single(emptyList()) gives an empty list; a second emission makes
        // the Single fail.
        return cacheRepository.cachedItems()
                .withFallbackFromSingle(discountsApi.discounts)
                .single(emptyList())
    }

    // Clears the cached discounts, ignoring any failure.
    private fun completeOnError(): b_2 =
            cacheRepository.deleteAllRx().onErrorComplete()
}
