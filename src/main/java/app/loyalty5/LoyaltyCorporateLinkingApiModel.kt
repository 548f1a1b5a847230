/*
 * Corporate linking block: an eligibility flag and an optional account, from which
 * toLoyaltyCorporateLinking derives a status.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class LoyaltyCorporateLinkingApiModel(
    @SerializedName("eligible")
    var eligible: Boolean = false,

    @SerializedName("account")
    var account: LoyaltyCorporateLinkedAccountApiModel? = null,
)
