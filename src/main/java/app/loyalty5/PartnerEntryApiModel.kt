/*
 * One partner row of the partner list, converted by toLoyaltyPartnerEntry into a
 * LoyaltyPartnerEntry.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerEntry
import com.google.gson.annotations.SerializedName

class PartnerEntryApiModel {
    @SerializedName("background_color")
    var backgroundColor: String? = null

    /**
     * Passed on as logoUrl; backgroundColor, subtitle and caption pass through and may stay null.
     */
    @SerializedName("logo")
    var logo: String? = null

    /**
     * Becomes partnerSlug in the domain entry; if it is missing, !! throws a NullPointerException.
     */
    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("caption")
    var caption: String? = null

    /**
     * Every field is optional here; logo, slug and title are required by the domain model.
     */
    internal fun toLoyaltyPartnerEntry() = LoyaltyPartnerEntry(
        backgroundColor = backgroundColor,
        logoUrl = logo!!,
        partnerSlug = slug!!,
        title = title!!,
        subtitle = subtitle,
        caption = caption
    )
}
