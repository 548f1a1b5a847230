/*
 * Banner holds one banner's text, link, icon and content id, and classifies it by a style and a
 * type. Its priority is computed once at construction from that pair by calculatePriority. Both
 * enums map incoming strings to constants through findByValue, which falls back to a default.
 * equals and hashCode cover every constructor field.
 */
package app.banner.domain

class Banner(
    val title: String?,
    val body: String?,
    val moreInfo: MoreInfo?,
    val style: BannerStyle,
    val type: BannerType,
    val icon: String?,
    val contentId: String?
) {
    /**
     * Computed once; type and style are vals, so it cannot go stale. Example: HUB with WARNING
     * gives 13, not 12.
     */
    val priority = calculatePriority(type, style)

    /**
     * showInDelivery defaults to true and is false only for DISCOUNT, SPECIAL_LOCATION, HUB and
     * PRICE_DROP_NOTIFICATION.
     */
    enum class BannerType(val value: String, val showInDelivery: Boolean = true) {
        DISCOUNT("discount" , false),
        DEBT("debt"),
        SPECIAL_LOCATION("special_location" , false),
        HAPPY_PRICE("happy_price"),
        PRE_AUTH("preauth"),
        NONE("none"),
        NOTIFICATION("notification"),
        COERCE_LOCATION("coerce_location"),
        VEHICLE_UNAVAILABLE("vehicle_unavailable"),
        TOS("time_start_journey"),
        MEETING_POINT_INSTRUCTIONS("meeting_point_instructions"),
        ASSET_SHARING_DOCUMENT("asset_sharing_document"),
        HUB("hub", false),
        PRICE_DROP_NOTIFICATION("price_drop_notification", false),
        LOYALTY("loyalty");

        companion object {
            /**
             * Match is exact and case-sensitive, so "Discount" or null returns the default, which
             * is NONE unless a caller passes another.
             */
            fun findByValue(value: String?, default: BannerType = NONE): BannerType =
                entries.find { it.value == value } ?: default
        }
    }

    /**
     * isFloating is true only for the four loyalty styles and FLOATING_POSITIVE.
     */
    enum class BannerStyle(val value: String, val isFloating: Boolean = false) {
        WARNING("warning"),
        FEATURED("featured"),
        FEATURED_ALT("featured_alt"),
        NEGATIVE("negative"),
        POSITIVE("positive"),
        UPSELL("upsell"),
        LOYALTY_NEUTRAL("loyalty_neutral", isFloating = true),
        LOYALTY_GOLD("loyalty_gold", isFloating = true),
        LOYALTY_SILVER("loyalty_silver", isFloating = true),
        LOYALTY_BRONZE("loyalty_bronze", isFloating = true),
        FLOATING_POSITIVE("floating_positive", isFloating = true);

        companion object {
            /**
             * Unknown or null strings resolve to FEATURED, which calculatePriority does not single
             * out.
             */
            fun findByValue(value: String?, default: BannerStyle = FEATURED): BannerStyle =
                entries.find { it.value == value } ?: default
        }
    }


    /**
     * priority is left out, but it is derived from type and style, so equal banners always share a
     * priority.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banner) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (moreInfo != other.moreInfo) return false
        if (style != other.style) return false
        if (type != other.type) return false
        if (icon != other.icon) return false
        if (contentId != other.contentId) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier fold in the same field order as equals, with 0 for null fields,
        // to stay consistent with it.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (moreInfo?.hashCode() ?: 0)
        result = 31 * result + style.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Banner(title=$title, body=$body, moreInfo=$moreInfo, style=$style, type=$type, icon=$icon, contentId=$contentId)"
    }

    companion object {

        /**
         * WARNING or NEGATIVE style wins first with 13, above every type score. Any other style,
         * including null, falls to the type table. Example: LOYALTY with FEATURED gives 11. The
         * when has no else, so a new BannerType will not compile until it is ranked. Ties such as
         * HUB and TOS at 12 are not broken here.
         */
        fun calculatePriority(type: BannerType, style: Banner.BannerStyle?): Int {
            return if (style == BannerStyle.WARNING || style == BannerStyle.NEGATIVE) {
                13
            } else {
                when (type) {
                    BannerType.HUB -> 12
                    BannerType.TOS -> 12
                    BannerType.LOYALTY -> 11
                    BannerType.DISCOUNT -> 10
                    BannerType.PRICE_DROP_NOTIFICATION -> 10
                    BannerType.SPECIAL_LOCATION -> 9
                    BannerType.VEHICLE_UNAVAILABLE -> 9
                    BannerType.MEETING_POINT_INSTRUCTIONS -> 8
                    BannerType.PRE_AUTH -> 8
                    BannerType.COERCE_LOCATION -> 8
                    BannerType.NOTIFICATION -> 7
                    BannerType.DEBT -> 7
                    BannerType.ASSET_SHARING_DOCUMENT -> 6
                    BannerType.HAPPY_PRICE -> 1
                    BannerType.NONE -> 0
                }
            }
        }
    }
}
