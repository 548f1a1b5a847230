/*
 * Implements DeviceApi over DeviceApiDefinition: each call converts the Device with toApiModel(),
 * sends it, and maps the RxJava Observable of wrapped responses back to a domain Device.
 */
package device

import com.cydaza.rider.data.device.DeviceApiDefinition
import device2.Device
import device2.DeviceApi
import http.response.RiderResponse
import io.reactivex.Observable as r_2

class DeviceRepositoryImpl(
    val api: DeviceApiDefinition
) : DeviceApi {

    /**
     * Sends through identify with the caller's auth header; updateDevice uses register and sends
     * no header.
     */
    override fun registerDevice(authHeader: String, device: Device): r_2<Device> {
        return api.identify(authHeader, device.toApiModel())
            .map(::extractRegisteredDevice)
    }

    override fun updateDevice(device: Device): r_2<Device> {
        return api.register(device.toApiModel())
            .map(::extractDeviceResponse)
    }

    /**
     * Both extractors unwrap response.model the same way.
     */
    companion object {
        fun extractRegisteredDevice(response: RiderResponse<DeviceApiModel>): Device {
            return response.model.toDomain()
        }

        fun extractDeviceResponse(response: RiderResponse<DeviceApiModel>): Device {
            return response.model.toDomain()
        }
    }
}
