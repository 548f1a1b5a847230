/*
 * Pairs a description with the benefit list that Gson reads from the items key into benefits.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class BenefitsApiModel(
    @SerializedName("description") val description: String,
    @SerializedName("items") val benefits: List<LoyaltyBenefitApiModel>
)
