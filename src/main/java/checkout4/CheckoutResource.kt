package checkout4

import analytics2.AnalyticsTracker
import app.cache.ReactiveCache
import com.cydaza.rider.domain.checkout.CheckoutConfiguration
import com.cydaza.rider.domain.checkout.CheckoutConfigurationCacheModel
import io.reactivex.Observable

/**
 * Data layer to retrieve CheckoutConfiguration.
 */
class CheckoutResource(
    private val api : CheckoutApi,
    private val repository : ReactiveCache<String, CheckoutConfigurationCacheModel>,
    private val analyticsService: AnalyticsTracker
) {
    /** Loads a value for the request from cache if exists or remote if necessary. */
    fun loadCheckout(request : CheckoutRequest) : Observable<CheckoutConfiguration> {
        val cacheKey = buildCacheKey(request)
        // Any error from the cache read, a miss included, falls back to the network, and that
        // error is dropped.
        return repository.getByKeyRx(cacheKey)
            .map(CheckoutConfigurationCacheModel::checkout)
            .onErrorResumeNext { _: Throwable -> fetchRemoteCheckout(cacheKey, request) }
    }



    /** Deletes all values */
    fun clearCache() = repository.deleteAllRx()

    /**********************************************************************
     * private stuff
     **********************************************************************/
    /**
     * Builds the cache key from the stops, service type, start time, payment method,
     * product group and work journey flag of the request.
     */
    private fun buildCacheKey(request: CheckoutRequest): String {
        // A stop's meeting point, when present, takes precedence over the stop's own point.
        val stopsKey = request.stops.joinToString("_") { stop ->
            stop.meetingPoint?.loc?.getKey() ?: stop.point.getKey()
        }
        // A null startAt is written as "null", and null ids become empty segments. With stops A
        // and B, service value X, no date, no ids and not a work journey, the key is
        // "A_B_X_null___false". Requests that differ only in gateway, electronic-payment flag or
        // forceRecalculation share a cache entry.
        return listOf(
            stopsKey,
            request.serviceType.value,
            request.startAt?.time,
            request.paymentMethodId ?: "",
            request.productGroupId ?: "",
            request.isWorkJourney
        ).joinToString("_")
    }

    /**
     * Calls the API,  tracks region and caches the response.
     */
    private fun fetchRemoteCheckout(cacheKey: String, request: CheckoutRequest) : Observable<CheckoutConfiguration>
        = api.fetchCheckout(request)
            .doOnNext(::trackRegion)
            .flatMap{ cacheCheckoutConfiguration(cacheKey, it) }

    /**
     * Calls repository#put and then returns the result.
     */
    private fun cacheCheckoutConfiguration(cacheKey: String, checkoutConfiguration: CheckoutConfiguration)
        = repository.putRx(CheckoutConfigurationCacheModel(cacheKey, checkoutConfiguration))
            .map(CheckoutConfigurationCacheModel::checkout)

    /**
     * Tracks region information if it is in the checkoutConfiguration.
     */
    private fun trackRegion(checkoutConfiguration: CheckoutConfiguration) {
        // This runs before the response is cached, and a null regionId skips tracking.
        checkoutConfiguration.regionId?.let(analyticsService::onRegionChanged)
    }

    companion object
}
