/*
 * Storage contract for the partial result: save returns the saved value as a stream, get reads it
 * back, and clear empties the store.
 */
package solrador

import com.cydaza.rider.domain.lannevik.PartialLanneVikResult
import io.reactivex.Completable
import io.reactivex.Observable

interface PartialLanneVikResultResource {
    fun save(partialLanneVikResult: PartialLanneVikResult): Observable<PartialLanneVikResult>
    fun get(): Observable<PartialLanneVikResult>
    fun clear(): Completable
}
