/*
 * Maps a domain Banner.BannerStyle onto this enum by comparing string values, logging and using
 * LOYALTY_NEUTRAL when nothing matches.
 */
package banner6

import app.banner.domain.Banner
import app.util.valueOrDefault
import logging3.loggerOf

enum class BannerStyle(val value: String?) {
    /**
     * With a null value, this entry matches only a domain style whose value is also null.
     */
    ASSET_SHARING(null),
    LOYALTY_NEUTRAL(Banner.BannerStyle.LOYALTY_NEUTRAL.value),
    LOYALTY_GOLD(Banner.BannerStyle.LOYALTY_GOLD.value),
    LOYALTY_SILVER(Banner.BannerStyle.LOYALTY_SILVER.value),
    LOYALTY_BRONZE(Banner.BannerStyle.LOYALTY_BRONZE.value),
    POSITIVE(Banner.BannerStyle.FLOATING_POSITIVE.value);

    companion object {
        /**
         * The logger is taken for the companion object, and the call passes both an
         * IllegalArgumentException and the message.
         */
        private fun fallback(style: Banner.BannerStyle) = LOYALTY_NEUTRAL.also {
            val message = "Unsupported banner style: $style"
            loggerOf(this).c(IllegalArgumentException(message), message)
        }

        fun fromStyle(style: Banner.BannerStyle) = entries.firstOrNull { it.value == style.value }
            .valueOrDefault { fallback(style) }
    }
}
