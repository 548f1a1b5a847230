/*
 * Holds a decoded unique-code claim action and converts it to LoyaltyUniqueCodeClaimAction,
 * passing nextClaimInSeconds through even when it is null.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyUniqueCodeClaimAction
import com.google.gson.annotations.SerializedName

class LoyaltyUniqueCodeClaimActionApiModel {

    @SerializedName("label")
    private val label: String? = null

    @SerializedName("next_claim_in_seconds")
    private val nextClaimInSeconds: Int? = null

    fun toDomain(): LoyaltyUniqueCodeClaimAction {
        return LoyaltyUniqueCodeClaimAction(
            label = label!!,
            nextClaimInSeconds = nextClaimInSeconds
        )
    }
}
