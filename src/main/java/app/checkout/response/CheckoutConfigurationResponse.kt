/*
 * Gson model of a checkout configuration that converts itself into the domain
 * CheckoutConfiguration, handing the start type to EstimationTypeMapper, the disclaimer to its
 * nested type and each module to its own converter.
 */
package app.checkout.response

import app.injection.Clock2
import com.cydaza.rider.domain.checkout.CheckoutConfiguration
import com.google.gson.annotations.SerializedName

class CheckoutConfigurationResponse {
    @SerializedName("region_id") private val regionId: String? = null
    @SerializedName("start_type") private val startType: String? = null
    @SerializedName("modules") private val modules: List<CheckoutModuleApiModel?> = emptyList()
    @SerializedName("cta_disclaimer") private val ctaDisclaimer: DisclaimerResponse? = null

    /**
     * The timestamp is read from the clock at conversion time, not from the payload, and the same
     * clock is handed to every module; null module entries are dropped.
     */
    fun toCheckoutConfiguration(timeProvider: Clock2): CheckoutConfiguration = CheckoutConfiguration(
        regionId,
        EstimationTypeMapper.fromApiValue(startType),
        timeProvider.currentTimeMillis(),
        ctaDisclaimer?.toDisclaimer(),
        modules.mapNotNull { it?.toCheckoutModule(timeProvider) }
    )

    class DisclaimerResponse {
        @SerializedName("text") private val text: String? = null
        @SerializedName("style") private val style: String? = null

        // Featured is passed to findByName as the fallback style.
        fun toDisclaimer() = CheckoutConfiguration.Disclaimer(
            text.orEmpty(),
            CheckoutConfiguration.Disclaimer.DisclaimerStyle.findByName(
                style,
                CheckoutConfiguration.Disclaimer.DisclaimerStyle.Featured
            )
        )
    }
}
