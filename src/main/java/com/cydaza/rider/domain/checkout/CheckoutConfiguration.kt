/*
 * Holds checkout settings for an estimation type: an optional region, the local receive time, an
 * optional styled disclaimer and the list of modules.
 */
package com.cydaza.rider.domain.checkout

import com.cydaza.rider.domain.estimate.EstimationType
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CheckoutConfiguration(
    val regionId: String?,
    val type: EstimationType,
    val receivedAtLocalTime: Long,
    val disclaimer: Disclaimer?,
    val modules: List<CheckoutModule>
) {

    @DontObfuscate
    data class Disclaimer(
        val text: String,
        val style: DisclaimerStyle
    ) {

        enum class DisclaimerStyle {
            Featured,
            Negative,
            Positive,
            Promotion,
            Warning;

            companion object {

                /**
                 * Matches the exact, case-sensitive entry name, so a null or unknown value such as
                 * "warning" returns the given default.
                 */
                fun findByName(value: String?, default: DisclaimerStyle) =
                    entries.firstOrNull { it.name == value } ?: default
            }
        }
    }
}
