/*
 * Backs partial-result storage with a reactive cache keyed by strings, mapping save, get and clear
 * onto putRx, a fixed-key getByKeyRx and deleteAllRx.
 */
package solrador

import app.cache.ReactiveCache
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult
import io.reactivex.Completable
import io.reactivex.Observable

internal class RepositoryPartialLanneVikResultResource(
    private val repository: ReactiveCache<String, PartialLanneVikResult>
) : PartialLanneVikResultResource {

    override fun save(partialLanneVikResult: PartialLanneVikResult): Observable<PartialLanneVikResult> =
        repository.putRx(partialLanneVikResult)

    /**
     * Get only finds a value that is stored under this fixed key.
     */
    override fun get(): Observable<PartialLanneVikResult> =
        repository.getByKeyRx("partial_selfie_verification_result")

    override fun clear(): Completable =
        repository.deleteAllRx()
}
