/*
 * Current loyalty state as parsed from JSON; toLoyaltyCurrentState checks the level string and
 * maps each benefit entry.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class LoyaltyCurrentStateApiModel(
    @SerializedName("level")
    var level: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("validity_info")
    var validityInfo: String,

    @SerializedName("benefits")
    var benefits: List<LoyaltyBenefitApiModel>,
)
