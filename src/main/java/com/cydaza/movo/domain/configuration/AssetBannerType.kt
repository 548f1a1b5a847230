/*
 * Maps the lowercase strings used for banner types to AssetBannerType constants.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class AssetBannerType(val bannerType: String) {
    INFO("info"),
    WARNING("warning"),
    ERROR("error"),
    SUCCESS("success"),
    VOUCHER("voucher");

    companion object {
        /**
         * Matches exactly, so "info" gives INFO while "Info" or null gives null.
         */
        fun findByBannerType(bannerType: String?): AssetBannerType? {
            return values().firstOrNull { it.bannerType == bannerType }
        }
    }
}
