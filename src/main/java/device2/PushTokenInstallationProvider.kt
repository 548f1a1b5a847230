/*
 * Contract for turning a push token into a stream of installations that carry it.
 */
package device2

import com.cydaza.rider.domain.analytics.Installation
import io.reactivex.Observable

interface PushTokenInstallationProvider {
    fun provide(pushToken: String): Observable<Installation>
}
