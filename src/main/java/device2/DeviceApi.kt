/*
 * Remote contract for registering a Device with an authorization header, or updating one, each
 * emitting the resulting Device.
 */
package device2

import io.reactivex.Observable

interface DeviceApi {
    fun registerDevice(authHeader: String, device: Device): Observable<Device>
    fun updateDevice(device: Device): Observable<Device>
}
