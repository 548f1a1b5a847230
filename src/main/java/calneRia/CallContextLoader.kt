/*
 * Loads a CallContext from the same three values that form the cache key.
 */
package calneRia

import com.cydaza.rider.domain.calneria.CallContext
import io.reactivex.Single

interface CallContextLoader {
    fun loadCallContext(journeyId: String, driverId: String, calneRiaEnabled: Boolean): Single<CallContext>
}
