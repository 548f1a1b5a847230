/*
 * Serves journey refinements from a reactive cache and falls back to the API. fetch builds a key
 * from every request input and optionally clears the whole cache. It then looks up the key and, if
 * the lookup fails, fetches from the API with retries. Non-empty API results are stored under the
 * same key.
 */
package ixrodor

import app.cache.ReactiveCache
import app.journey.state2.ServiceType
import app.rxutil.ObservableRetryWithBackoff
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.refinements.IxroDorCache
import java.util.Date
import io.reactivex.Completable
import io.reactivex.Observable

class IxroDorRepository(
    private val api: IxroDorApi,
    private val repository: ReactiveCache<String, IxroDorCache>
) : IxroDorSource {

    override fun fetch(
        startAt: Date?,
        stops: List<Stop>,
        serviceType: ServiceType,
        paymentMethodInfo: PaymentMethodInfo?,
        forceRefresh: Boolean,
        hasElectronicPaymentMethod: Boolean
    ): Observable<List<JourneyRefinement>> {
        // The key covers stops, service type, start time, payment method id
        // and hasElectronicPaymentMethod.
        val refinementsKey = buildCacheKey(startAt, stops, serviceType, paymentMethodId = paymentMethodInfo?.id) +
            "|electronic=" + hasElectronicPaymentMethod

        // When forceRefresh is true, this deletes every cached entry, including those for other
        // journeys.
        val cleaner = refreshCompletable(forceRefresh)
        // Any error from the cache lookup triggers the API fallback. Errors from the API path
        // itself are passed on once the retries are used up.
        val cache = repository
            .getByKeyRx(refinementsKey)
            .onErrorResumeNext(
                fetchFromApi(startAt, stops, serviceType, paymentMethodInfo, hasElectronicPaymentMethod)
                    .flatMap { cacheRefinements(refinementsKey, it) }
            )
            .map { extractRefinements(it) }
        // andThen makes the lookup wait until the deletion completes, so a forced refresh cannot
        // return a stale entry.
        return cleaner.andThen(cache)
    }

    /**
     * The retry operator is set to at most 4 retries with backoff, after which the error is
     * rethrown.
     */
    private fun fetchFromApi(
        startAt: Date?,
        stops: List<Stop>,
        serviceType: ServiceType,
        paymentMethodInfo: PaymentMethodInfo?,
        hasElectronicPaymentMethod: Boolean
    ): Observable<List<JourneyRefinement>> = api
        .fetch(ScheduleType.resolve(startAt), startAt, stops, serviceType, paymentMethodInfo, hasElectronicPaymentMethod)
        .retryWhen(ObservableRetryWithBackoff(
            maxRetries = 4,
            throwErrorAfterMaxRetries = true))

    private fun refreshCompletable(forceRefresh: Boolean) =
        if (forceRefresh) repository.deleteAllRx() else Completable.complete()

    private fun cacheRefinements(
        refinementsKey: String,
        refinements: List<JourneyRefinement>
    ) = IxroDorCache(refinementsKey, refinements).let {
        // Empty lists are returned without being stored, so an empty result is never cached.
        if (refinements.isNotEmpty())
            repository.putRx(it)
        else
            Observable.just(it)
    }

    private fun extractRefinements(it: IxroDorCache) =
        it.refinements
}
