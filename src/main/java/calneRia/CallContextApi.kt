/*
 * Fetches one CallContext for a request; CallContextService calls it after a cache miss.
 */
package calneRia

import com.cydaza.rider.domain.calneria.CallContext
import io.reactivex.Single

interface CallContextApi {
    fun fetchCallContext(callContextRequest: CallContextRequest): Single<CallContext>
}
