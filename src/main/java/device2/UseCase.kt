/*
 * Single-method contract for producing a stream of Installation values, implemented by
 * GetInstallationUseCase.
 */
package device2

import com.cydaza.rider.domain.analytics.Installation
import io.reactivex.Observable

interface UseCase {
    fun execute(): Observable<Installation>
}
