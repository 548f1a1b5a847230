/*
 * Detail of one partner as parsed from JSON. toLoyaltyPartnerDetail converts it, handing the
 * nested action, terms and unique code to their own converters and the type string to
 * toPartnerType.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import com.google.gson.annotations.SerializedName

class PartnerDetailApiModel {
    @SerializedName("logo")
    var logo: String? = null

    @SerializedName("background_color")
    var backgroundColor: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Lateinit, so if the JSON lacks type, reading it during conversion throws.
     */
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("title")
    var title: String? = null

    @SerializedName("data")
    var data: String? = null

    @SerializedName("instructions")
    var instructions: List<String>? = null

    @SerializedName("caption")
    var caption: String? = null

    @SerializedName("action")
    var action: PartnerActionApiModel? = null

    @SerializedName("tos")
    lateinit var tos: PartnerToSApiModel

    @SerializedName("unique_partner_code")
    var uniquePartnerCode: PartnerUniqueCodeApiModel? = null

    /**
     * Conversion throws unless logo, title, type and tos are all present, and tos.data as well;
     * action and unique code stay null when absent, the rest pass through.
     */
    internal fun toLoyaltyPartnerDetail() = LoyaltyPartnerDetail(
        logoUrl = logo!!,
        backgroundColor = backgroundColor,
        name = name,
        description = description,
        type = type.toPartnerType(),
        data = data,
        instructions = instructions,
        caption = caption,
        action = action?.toLoyaltyPartnerAction(),
        termsOfService = tos.toLoyaltyPartnerToS(),
        title = title!!,
        uniquePartnerCode = uniquePartnerCode?.toLoyaltyPartnerUniqueCode()
    )
}
