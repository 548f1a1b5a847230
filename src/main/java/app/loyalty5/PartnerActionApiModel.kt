/*
 * Call-to-action of a partner as parsed from JSON, converted into a LoyaltyPartnerAction.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerAction
import com.google.gson.annotations.SerializedName

class PartnerActionApiModel {
    @SerializedName("link")
    var link: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("disclaimer")
    var disclaimer: String? = null

    @SerializedName("enabled")
    var enabled: Boolean? = null

    /**
     * A missing enabled flag counts as enabled; link, text and disclaimer stay null when absent.
     */
    internal fun toLoyaltyPartnerAction() = LoyaltyPartnerAction(
        link = link,
        text = text,
        disclaimer = disclaimer,
        enabled = enabled ?: true,
    )
}
