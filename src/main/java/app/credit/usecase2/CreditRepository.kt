/*
 * Serves credit status from a single-entry cache, falling back to the API and caching what it
 * fetches. Enabling or disabling credit calls the API, then evicts the cached entry so the next
 * read refetches.
 */
package app.credit.usecase2

import app.cache.ReactiveCache
import com.cydaza.rider.domain.payment.credit.CreditStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

class CreditRepository(
        private val creditApi: CreditStatusApi,
        private val cacheRepository: ReactiveCache<String, CreditStatus>) : CreditResource {

    override fun enable(enabled: Boolean): Completable {
        return creditApi.enable(enabled)
                .andThen(cacheRepository.removeRx(UNIQUE_ENTITY))
    }

    override fun getCreditStatus(forceRemote: Boolean): Single<CreditStatus> {
        if (forceRemote) {
            return fetchCreditStatus()
        }
        return cacheRepository.getByKeyRx(UNIQUE_ENTITY)
                .singleOrError()
                .onErrorResumeNext(fetchCreditStatus())
    }

    @Suppress("NestedLambdaShadowedImplicitParameter")
    private fun fetchCreditStatus(): Single<CreditStatus> {
        return creditApi.getCreditStatus()
                .flatMap {
                    cacheCreditStatus(it)
                }
    }

    private fun cacheCreditStatus(creditStatus: CreditStatus): SingleSource<CreditStatus> {
        // Emits what putRx returns and fails if putRx emits nothing.
        return cacheRepository.putRx(creditStatus).singleOrError()
    }

    companion object {
        private val UNIQUE_ENTITY = "UNIQUE"
    }
}
