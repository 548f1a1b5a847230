/*
 * Returns a call context from the cache first: getCallContext reads the ReactiveCache under the
 * buildCacheKey key, and if that read errors for any reason, it runs updatePlatformAndLoad. That
 * fallback updates the platform for the journey, fetches from CallContextApi and stores the result
 * with putRx, then returns what putRx emits. Fetch and store errors reach the caller.
 */
package calneRia

import app.cache.ReactiveCache
import com.cydaza.rider.domain.calneria.CallContext
import io.reactivex.Single

class CallContextService(
    private val callContextApi: CallContextApi,
    private val repository: ReactiveCache<String, CallContext>,
    private val updateCalneRiaPlatformApi: CalneRiaPlatformApi
) {

    /**
     * singleOrError errors unless exactly one item comes back, so an empty cache means the
     * fallback runs.
     */
    private fun loadCallContext(journeyId: String, driverId: String, calneRiaEnabled: Boolean): Single<CallContext> {
        return repository
            .getByKeyRx(buildCacheKey(journeyId, driverId, calneRiaEnabled))
            .singleOrError()
    }

    fun getCallContext(callContextRequest: CallContextRequest): Single<CallContext> {
        return loadCallContext(
            journeyId = callContextRequest.journeyId,
            driverId = callContextRequest.driverId,
            calneRiaEnabled = callContextRequest.calneRiaEnabled
        ).onErrorResumeNext {
            updatePlatformAndLoad(callContextRequest)
        }
    }

    private fun updatePlatformAndLoad(callContextRequest: CallContextRequest): Single<CallContext> {
        return updateCalneRiaPlatformApi
            .updateCalneRiaPlatform(callContextRequest.journeyId)
            .onErrorComplete()
            .toSingleDefault(true)
            .flatMap {
                callContextApi.fetchCallContext(callContextRequest)
            }
            .flatMapObservable { item ->
                repository
                    .putRx(item)
            }
            .singleOrError()
    }
}
