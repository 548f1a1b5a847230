/*
 * Partner list section parsed from JSON; toLoyaltyPartners builds the domain LoyaltyPartners from
 * it.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import com.google.gson.annotations.SerializedName

class LoyaltyPartnersApiModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("list")
    var list: List<PartnerEntryApiModel>? = null

    @SerializedName("empty_list_message")
    var emptyListMessage: String? = null

    /**
     * A missing title makes !! throw; a missing list stays null rather than empty, and each entry
     * must carry logo, slug and title.
     */
    internal fun toLoyaltyPartners() = LoyaltyPartners(
        title = title!!,
        subtitle = subtitle,
        list = list?.map { it.toLoyaltyPartnerEntry() },
        emptyMessage = emptyListMessage,
    )
}
