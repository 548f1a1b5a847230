/*
 * Describes an upcoming loyalty level as Gson decodes it, with text for activation, retention and
 * the next level, plus benefit groups.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

/**
 * Next-level info, next-level progress and blocked benefits are nullable, so they may be absent;
 * every other field is typed non-null.
 */
data class LoyaltyUpcomingStateApiModel(
    @SerializedName("level") val level: String,
    @SerializedName("description") val description: String,
    @SerializedName("activation_info") val activationInfo: String,
    @SerializedName("retention_level_summary") val retentionLevelSummary: String,
    @SerializedName("to_next_level_info") val toNextLevelInfo: String?,
    @SerializedName("to_next_level_progress") val toNextLevelProgress: Int?,
    @SerializedName("unblocked_benefits") val unblockedBenefits: BenefitsApiModel,
    @SerializedName("blocked_benefits") val blockedBenefits: BenefitsApiModel?
)
