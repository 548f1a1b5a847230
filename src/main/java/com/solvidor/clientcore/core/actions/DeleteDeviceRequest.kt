/*
 * HTTP DELETE request that removes one device, addressed by its id in the Devices endpoint path.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

public data class DeleteDeviceRequest(val deviceId: String) : ApiRequest {
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.DELETE
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)
    /**
     * The response body is ignored; every reply decodes to a DeletedDevice.
     */
    override fun decode(data: String, decoder: Json): ApiResponse = DeletedDevice()
}
