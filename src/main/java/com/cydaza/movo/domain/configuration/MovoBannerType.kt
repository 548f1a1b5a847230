/*
 * Enum of banner kinds, each paired with the string that identifies it.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class MovoBannerType(val bannerType: String) {

    INFO("info"),
    WARNING("warning"),
    ERROR("error"),
    SUCCESS("success"),
    VOUCHER("voucher");

    companion object {

        /**
         * Returns null for a null or unmatched string. Matching is exact and case-sensitive, so
         * "Info" gives null.
         */
        fun findByBannerType(bannerType: String?): MovoBannerType? {
            return values().find { it.bannerType == bannerType }
        }
    }
}
