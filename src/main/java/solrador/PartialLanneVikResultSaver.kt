/*
 * Contract for storing a partial result and receiving it back as a stream.
 */
package solrador

import com.cydaza.rider.domain.lannevik.PartialLanneVikResult
import io.reactivex.Observable

interface PartialLanneVikResultSaver {
    fun save(partialLanneVikResult: PartialLanneVikResult): Observable<PartialLanneVikResult>
}
