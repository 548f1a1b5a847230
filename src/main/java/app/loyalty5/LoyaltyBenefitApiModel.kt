/*
 * Gson model for one benefit entry in a loyalty response.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so non-null slug, icon and title are not enforced if a key is
 * absent.
 */
data class LoyaltyBenefitApiModel(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("subtitle_class")
    val subtitleClass: String?,
    @SerializedName("interactable")
    val interactable: Boolean?,
    @SerializedName("featured")
    val featured: Boolean?,
)
