/*
 * Session contract: the current device position as a Maybe, a fetch wrapped in Result, logout, and
 * a login check.
 */
package app.session2

import app.deviceposition2.DevicePosition
import io.reactivex.Maybe as l
import io.reactivex.Observable as r_2

interface SessionSource {
    fun sessionFlow() : l<DevicePosition?>
    fun fetchSession() : r_2<Result<DevicePosition>>
    fun logout()
    fun isLoggedIn() : Boolean
}
