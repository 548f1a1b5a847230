/*
 * Immutable discount entry holding its texts, a loyalty status and a style tier; data class
 * equality compares all five fields.
 */
package com.cydaza.rider.paymentprofile.domain.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class DiscountItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val status: Status,
    val style: Style
) {
    enum class Status {
        DEFAULT,
        LOYALTY_AVAILABLE,
        LOYALTY_CLAIMED,
        LOYALTY_USED
    }

    enum class Style {
        DEFAULT,
        LOYALTY_BRONZE,
        LOYALTY_SILVER,
        LOYALTY_GOLD
    }
}
