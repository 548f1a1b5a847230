/*
 * Extends RequestContext with an authorization header read from authorization storage and with the
 * last device position, and passes every other argument unchanged to the base constructor. Neither
 * value is stored: both are read again from their sources on each access.
 */
package request

import app.deviceposition.DevicePositionSource
import app.injection.Clock2
import authorization3.AuthorizationStorageAccess
import com.cydaza.rider.domain.deviceposition.model.Point

class RiderRequestContext(private val authorizationResource: AuthorizationStorageAccess,
                          private val devicePositionResource: DevicePositionSource,
                          deviceUUID: String,
                          bundleId: String,
                          userAgent: String,
                          acceptLanguage: String,
                          adyenVersion: String,
                          isDarkThemeEnabled: String,
                          timeProvider: Clock2) : RequestContext(deviceUUID, bundleId, userAgent, acceptLanguage, adyenVersion, isDarkThemeEnabled, timeProvider) {

    /**
     * Throws NullPointerException when the storage returns no saved authorization, because load()
     * is asserted non-null.
     */
    val authorizationHeader: String get() = authorizationResource.load()!!.authorizationHeader

    /**
     * May return null, since the position source's nullable result is passed through unchanged.
     */
    fun getDevicePosition(): Point? = devicePositionResource.getLastPosition()
}
