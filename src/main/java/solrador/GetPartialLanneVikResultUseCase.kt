/*
 * Contract for a callable that streams the stored partial result as a nullable type.
 */
package solrador

import com.cydaza.rider.domain.lannevik.PartialLanneVikResult
import io.reactivex.Observable

interface GetPartialLanneVikResultUseCase {
    operator fun invoke(): Observable<PartialLanneVikResult?>
}
