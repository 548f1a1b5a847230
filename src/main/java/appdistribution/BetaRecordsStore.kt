/*
 * Thin wrapper over a reactive cache that reads beta records under the fixed key "U". Saves go
 * through put, either synchronously or as an Rx call.
 */
package appdistribution

import app.cache.ReactiveCache
import com.cydaza.rider.domain.appdistribution.BetaRecordsData

class BetaRecordsStore(
    private val repository: ReactiveCache<String, BetaRecordsData>,
) {

    fun loadRecords(): BetaRecordsData? = repository.getByKey("U")

    fun saveRecords(data: BetaRecordsData) = repository.put(data)

    fun saveRecordsAsync(data: BetaRecordsData) = repository.putRx(data)
}
