/*
 * Carries the device's Google Pay readiness flag, which Gson writes under the JSON key enabled.
 */
package rider.gpay.data

import com.google.gson.annotations.SerializedName

data class DeviceGpayInfoApiModel(@SerializedName("enabled") val paymentMethodEnabled: Boolean) {

    override fun toString(): String {
        return "DeviceGpayInfoApiModel(paymentMethodEnabled=$paymentMethodEnabled)"
    }
}
