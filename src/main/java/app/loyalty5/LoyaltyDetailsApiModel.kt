/*
 * Top-level loyalty details as parsed from JSON, converted by toLoyaltyDetails into the domain
 * LoyaltyDetails. The awarded_actions key fills actions, and only corporateLinking has a default,
 * so it alone may be left out of the constructor call.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class LoyaltyDetailsApiModel(
    @SerializedName("current_state")
    var currentState: LoyaltyCurrentStateApiModel,

    @SerializedName("upcoming_state")
    var upcomingState: LoyaltyUpcomingStateApiModel,

    @SerializedName("progress_state")
    var progressState: ProgressApiModel,

    @SerializedName("levels_benefits")
    var levelsBenefits: LevelsBenefitsApiModel,

    @SerializedName("awarded_actions")
    var actions: AwardedActionsApiModel,

    @SerializedName("challenges")
    var challenges: ExtraChallengesApiModel,

    @SerializedName("faq_url")
    var faqUrl: String,

    @SerializedName("corporate_linking")
    var corporateLinking: LoyaltyCorporateLinkingApiModel? = null,
)
