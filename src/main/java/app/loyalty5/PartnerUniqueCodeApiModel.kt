/*
 * Unique code section of a partner, copied into a LoyaltyPartnerUniqueCode, with each of its four
 * fields allowed to be absent.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import com.google.gson.annotations.SerializedName

class PartnerUniqueCodeApiModel {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("code_placeholder")
    var codePlaceholder: String? = null

    @SerializedName("claim_action")
    var claimAction: LoyaltyUniqueCodeClaimActionApiModel? = null

    @SerializedName("not_available_label")
    var notAvailableLabel: String? = null

    /**
     * Only claimAction is converted, and a null one stays null.
     */
    internal fun toLoyaltyPartnerUniqueCode() = LoyaltyPartnerUniqueCode(
        code = code,
        codePlaceholder = codePlaceholder,
        claimAction = claimAction?.toDomain(),
        notAvailableLabel = notAvailableLabel,
    )
}
