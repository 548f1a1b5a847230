/*
 * Benefit lists per loyalty level under the JSON keys bronze, silver and gold, converted by
 * toLevelsBenefits.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class LevelsBenefitsApiModel(
    @SerializedName("bronze")
    var bronze: List<LoyaltyBenefitApiModel>,

    @SerializedName("silver")
    var silver: List<LoyaltyBenefitApiModel>,

    @SerializedName("gold")
    var gold: List<LoyaltyBenefitApiModel>,
)
