/*
 * Wraps the optional Google Pay gateway config that comes with an estimated vehicle and maps it
 * into the domain payment config.
 */
package api.models

import com.cydaza.rider.domain.estimate.EstimatedVehiclePaymentConfig
import com.google.gson.annotations.SerializedName
import rider.gpay.data.GPayGatewayConfigApiModel

data class EstimatedVehiclePaymentConfigApiModel(
    @SerializedName("gpay_gateway_config") private val gPayConfig: GPayGatewayConfigApiModel?
) {

    /**
     * When "gpay_gateway_config" is absent, the domain config is still created, holding a null
     * gateway config.
     */
    fun toEstimatedVehiclePaymentConfig(): EstimatedVehiclePaymentConfig {
        return EstimatedVehiclePaymentConfig(gPayConfig?.toGpayConfig())
    }

    override fun toString(): String {
        return "EstimatedVehiclePaymentConfigApiModel(gPayConfig=$gPayConfig)"
    }

}
