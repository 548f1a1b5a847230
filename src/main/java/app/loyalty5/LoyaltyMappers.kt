/*
 * Converts the loyalty JSON models into domain models, with toLoyaltyDetails as the entry point
 * calling one mapper per section, which in turn map nested lists item by item. Level and benefit
 * strings go through two lookups that throw LoyaltyDetailsException on any unrecognised value, so
 * one bad slug or level aborts the whole conversion. Missing interactable and featured flags
 * default to false.
 */
package app.loyalty5

import com.cydaza.rider.data.loyalty.LoyaltyDetailsException
import com.cydaza.rider.domain.loyalty.model.AwardedAction
import com.cydaza.rider.domain.loyalty.model.AwardedActions
import com.cydaza.rider.domain.loyalty.model.Benefits
import com.cydaza.rider.domain.loyalty.model.ExtraChallenges
import com.cydaza.rider.domain.loyalty.model.LevelsBenefits
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefitEntry
import com.cydaza.rider.domain.loyalty.model.LoyaltyCorporateLinking
import com.cydaza.rider.domain.loyalty.model.LoyaltyCorporateStatus
import com.cydaza.rider.domain.loyalty.model.LoyaltyCurrentState
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.loyalty.model.LoyaltyUpcomingState
import com.cydaza.rider.domain.loyalty.model.Progress
import com.cydaza.rider.domain.loyalty.model.ProgressGoal
import logging3.loggerOf

/**
 * Matches exact lowercase slugs: "credit" gives CREDIT, while "Credit" falls to the else branch.
 */
internal fun String.toLoyaltyBenefit(): LoyaltyBenefit = when (this) {
    "partnerships" -> LoyaltyBenefit.PARTNERSHIPS
    "priority_pass" -> LoyaltyBenefit.PRIORITY_PASS
    "premium_support" -> LoyaltyBenefit.PREMIUM_SUPPORT
    "credit" -> LoyaltyBenefit.CREDIT
    "alliances" -> LoyaltyBenefit.ALLIANCES
    "discount" -> LoyaltyBenefit.DISCOUNT
    "premium_drivers" -> LoyaltyBenefit.PREMIUM_DRIVERS
    else -> {
        // Logs before throwing; the exception propagates through toLoyaltyBenefitEntry and every
        // mapper that calls it.
        loggerOf(this).error("Unknown loyalty benefit: $this")
        throw LoyaltyDetailsException("Unknown loyalty benefit: $this")
    }
}

/**
 * Unlike toLoyaltyBenefit, an unknown level throws without logging; current, upcoming and goal
 * levels all pass through here.
 */
internal fun String.toLoyaltyLevel(): LoyaltyLevel = when (this) {
    "bronze" -> LoyaltyLevel.BRONZE
    "silver" -> LoyaltyLevel.SILVER
    "gold" -> LoyaltyLevel.GOLD
    else -> throw LoyaltyDetailsException(
        "Unexpected value of level ($this). Only `bronze`, `silver` and `gold` are supported"
    )
}

internal fun AwardedActionApiModel.toAwardedAction() = AwardedAction(
    icon = icon,
    name = name,
    points = points,
    deeplink = deeplink,
    actionText = actionText,
    trackingId = trackingId,
)

internal fun AwardedActionsApiModel.toAwardedActions() = AwardedActions(
    description = description,
    actions = actions.map { it.toAwardedAction() }
)

internal fun BenefitsApiModel.toBenefits() = Benefits(
    description = description,
    benefits = benefits.map { it.toLoyaltyBenefitEntry() }
)

/**
 * The JSON title becomes the domain description.
 */
internal fun ExtraChallengesApiModel.toExtraChallenges() = ExtraChallenges(
    description = title,
    items = challenges.map { it.toChallenge() }
)

/**
 * A bad slug in any of the three lists fails the whole mapping.
 */
internal fun LevelsBenefitsApiModel.toLevelsBenefits() = LevelsBenefits(
    bronze = bronze.map { it.toLoyaltyBenefitEntry() },
    silver = silver.map { it.toLoyaltyBenefitEntry() },
    gold = gold.map { it.toLoyaltyBenefitEntry() }
)

/**
 * The slug is both copied and resolved to the enum, so an unknown slug throws here.
 */
internal fun LoyaltyBenefitApiModel.toLoyaltyBenefitEntry() = LoyaltyBenefitEntry(
    slug = slug,
    icon = icon,
    title = title,
    subtitle = subtitle,
    subtitleClass = subtitleClass,
    interactable = interactable ?: false,
    benefit = slug.toLoyaltyBenefit(),
    featured = featured ?: false,
)

/**
 * Status rules: not eligible gives UNAVAILABLE whatever the account holds; eligible with email and
 * validation time gives LINKED; email without validation time gives PENDING_VERIFICATION; no email
 * gives AVAILABLE, even when validatedAt is set.
 */
internal fun LoyaltyCorporateLinkingApiModel.toLoyaltyCorporateLinking(): LoyaltyCorporateLinking {
    // Email and validation time are passed on unchanged, so they can be non-null even when the
    // status is UNAVAILABLE.
    val email = account?.email;
    val validatedAt = account?.validatedAt;

    val status = if (eligible) {
        if ((account?.email != null) && (account?.validatedAt != null)) {
            LoyaltyCorporateStatus.LINKED;
        } else if ((account?.email != null) && (account?.validatedAt == null)) {
            LoyaltyCorporateStatus.PENDING_VERIFICATION;
        } else {
            LoyaltyCorporateStatus.AVAILABLE
        }
    } else {
        LoyaltyCorporateStatus.UNAVAILABLE;
    }

    return LoyaltyCorporateLinking(
        status = status,
        email = email,
        validatedAt = validatedAt,
    )
}

internal fun LoyaltyCurrentStateApiModel.toLoyaltyCurrentState() = LoyaltyCurrentState(
    level = level.toLoyaltyLevel(),
    description = description,
    validityInfo = validityInfo,
    benefits = benefits.map { it.toLoyaltyBenefitEntry() }
)

/**
 * Arguments are evaluated in order, so the first failing section mapper's exception is the one
 * that surfaces; a null corporateLinking stays null.
 */
internal fun LoyaltyDetailsApiModel.toLoyaltyDetails(): LoyaltyDetails {
    return LoyaltyDetails(
        currentState = currentState.toLoyaltyCurrentState(),
        upcomingState = upcomingState.toLoyaltyUpcomingState(),
        progressState = progressState.toProgress(),
        levelsBenefits = levelsBenefits.toLevelsBenefits(),
        awardedActions = actions.toAwardedActions(),
        challenges = challenges.toExtraChallenges(),
        faqUrl = faqUrl,
        corporateLinking = corporateLinking?.toLoyaltyCorporateLinking(),
    )
}

/**
 * Blocked benefits may be absent and then stay null, while unblocked benefits are always mapped.
 */
internal fun LoyaltyUpcomingStateApiModel.toLoyaltyUpcomingState() = LoyaltyUpcomingState(
    level = level.toLoyaltyLevel(),
    description = description,
    activationInfo = activationInfo,
    retentionLevelSummary = retentionLevelSummary,
    toNextLevelInfo = toNextLevelInfo,
    toNextLevelProgress = toNextLevelProgress,
    unblockedBenefits = unblockedBenefits.toBenefits(),
    blockedBenefits = blockedBenefits?.toBenefits()
)

internal fun ProgressApiModel.toProgress() = Progress(
    description = description,
    goals = goals.map { it.toProgressGoal() },
    progress = progress
)

internal fun ProgressGoalApiModel.toProgressGoal() = ProgressGoal(
    level = level.toLoyaltyLevel(),
    goal = goal
)
