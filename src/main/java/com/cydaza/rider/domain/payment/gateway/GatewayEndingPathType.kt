/*
 * Classifies a path ending as SUCCESS, CANCEL or IGNORE by exact string match.
 */
package com.cydaza.rider.domain.payment.gateway

enum class GatewayEndingPathType(val value: String) {
    SUCCESS("/success"),
    CANCEL("/cancel"),
    IGNORE("");

    companion object {
        fun fromValue(value: String): GatewayEndingPathType {
            // Unmatched paths fall back to IGNORE rather than null.
            return GatewayEndingPathType.values().firstOrNull { it.value == value }
                ?: GatewayEndingPathType.IGNORE
        }
    }
}
