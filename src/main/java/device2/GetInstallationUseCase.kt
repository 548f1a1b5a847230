/*
 * Use case that emits the cached or newly built installation without overriding its push token.
 */
package device2

import com.cydaza.rider.domain.analytics.Installation
import io.reactivex.Observable

class GetInstallationUseCase(private val deviceResource: DeviceResource) : UseCase {
    override fun execute(): Observable<Installation> = deviceResource.getInstallation()
}
