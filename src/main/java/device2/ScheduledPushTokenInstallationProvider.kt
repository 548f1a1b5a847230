/*
 * Supplies installations for a push token by delegating to DeviceResource.loadInstallation, which
 * also stores them in the cache. applySchedulers then applies the threading given by the injected
 * scheduler provider.
 */
package device2

import com.cydaza.rider.domain.analytics.Installation
import scheduling.SchedulerProvider2
import scheduling.applySchedulers
import io.reactivex.Observable

class ScheduledPushTokenInstallationProvider(
    private val deviceResource: DeviceResource,
    private val threadScheduler: SchedulerProvider2
) : PushTokenInstallationProvider {
    override fun provide(pushToken: String): Observable<Installation> =
        deviceResource.loadInstallation(pushToken).applySchedulers(threadScheduler)
}
