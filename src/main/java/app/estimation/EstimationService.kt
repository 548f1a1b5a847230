/*
 * Serves estimations cache-first. getEstimation builds a key from the request, reads it from the
 * reactive cache, and falls back to the API when that read errors. Fetched estimations that have
 * products are stored and then emitted; empty ones pass through without being cached.
 */
package app.estimation

import analytics2.AnalyticsTracker
import app.cache.ReactiveCache
import com.cydaza.rider.domain.estimate.Estimation
import com.cydaza.rider.domain.estimate.EstimationCacheModel
import io.reactivex.Observable
import io.reactivex.Completable as b_2

class EstimationService(
  private val api: EstimationApi,
  private val repository: ReactiveCache<String, EstimationCacheModel>,
  private val analyticsService: AnalyticsTracker
) {

  fun getEstimation(request: EstimationRequest): Observable<Estimation> {
    val cacheKey = request.buildCacheKey()
    return repository.getByKeyRx(cacheKey)
      .map(EstimationCacheModel::estimation)
      .onErrorResumeNext(fetchEstimation(cacheKey, request))
  }

  private fun fetchEstimation(cacheKey: String, request: EstimationRequest): Observable<Estimation> {
    return api.requestEstimation(request)
      .doOnNext { it.regionId?.let(analyticsService::onRegionChanged) }
      .flatMap { estimation ->
        if (estimation.products.isEmpty()) Observable.just(estimation)
        else repository
          .putRx(EstimationCacheModel(cacheKey, estimation))
          .map(EstimationCacheModel::estimation)
      }
  }

  /**
   * Each stop uses its meeting point location when present, else its point. Example: stop keys A
   * and B, service value S, no startAt, payment or group, and not a work journey give
   * A_B_S_null___false.
   */
  private fun EstimationRequest.buildCacheKey(): String = listOf(
    stops.joinToString(separator = "_") { it.meetingPoint?.loc?.getKey() ?: it.point.getKey() },
    serviceType.value,
    startAt?.time,
    paymentMethodInfo?.id.orEmpty(),
    productGroupId.orEmpty(),
    isWorkJourney
  ).joinToString(separator = "_")

  /**
   * Clears every cached estimation through deleteAllRx; nothing is observed.
   */
  fun observeCache(): b_2 = repository.deleteAllRx()
}
