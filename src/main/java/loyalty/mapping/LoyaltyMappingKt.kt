/*
 * Turns loyalty domain data into immutable UI state for the current-level screen, the next-level
 * screen, the progress bars and the benefits-per-level tabs. The screen builders call shared
 * helpers that translate levels, benefit types, benefit entries and corporate-link status, and
 * every list they produce is a persistent list. The caller passes in the stored progress entry,
 * which is compared with fresh data to decide on confetti and on where progress animations start.
 * No state is kept between calls, so the functions can be called in any order.
 */
package loyalty.mapping

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.loyalty.benefits.BenefitEntry
import app.loyalty.benefits.BenefitLevel
import app.loyalty.benefits.parseBadgeStyle
import app.loyalty.benefits.LoyaltyBenefitType
import app.loyalty.benefits.SubtitleClass
import app.loyalty.linkaccount.LinkAccountStatus
import app.loyalty.linkaccount.LoyaltyLinkAccountViewState
import app.loyalty2.LoyaltyProgressViewState
import app.loyalty2.ProgressTooltip
import app.loyalty.ui.LevelJumpUi
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.domain.loyalty.model.LevelsBenefits
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefitEntry
import com.cydaza.rider.domain.loyalty.model.LoyaltyCorporateLinking
import com.cydaza.rider.domain.loyalty.model.LoyaltyCorporateStatus
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import com.cydaza.rider.domain.loyalty.model.Progress
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelState
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelState.NextLevelTab
import loyalty.benefits.BenefitsPerLevelState
import loyalty.benefits.BenefitsTab
import loyalty.currentlevel.FeaturedBenefitsState
import loyalty.currentlevel.LoyaltyCurrentLevelState
import loyalty.currentlevel.NextLevelEntryPointState
import loyalty.nextlevel.AwardedActionState
import loyalty.nextlevel.AwardedActionsState
import loyalty.nextlevel.ExtraChallengeState
import loyalty.nextlevel.ExtraChallengesState
import loyalty.ui.BenefitsBlockState
import loyalty.ui.BenefitsBlockState.BenefitsBlockType

/**
 * A goal percentage at or above this value counts as a completed level, and it is also the full
 * value for the medal animation.
 */
private const val HUNDRED_PERCENT_VALUE = 100f

/**
 * Builds the current-level state by splitting the current benefits on the featured flag: featured
 * entries go to the featured block and the rest go to the CURRENT block, so each benefit shows up
 * in exactly one of them. The entry point describes the upcoming level, not the current one.
 */
internal fun LoyaltyDetails.toCurrentState(
    storedProgress: LoyaltyProgressEntry?,
    shouldShowOnboarding: Boolean
): LoyaltyCurrentLevelState {
    // Confetti is shown only when the current rank is above bronze and higher than the stored
    // rank, and a missing stored entry ranks 0. For example, SILVER (2) with no stored entry shows
    // confetti, SILVER over a stored BRONZE (1) shows it, and BRONZE never does.
    return LoyaltyCurrentLevelState(
        level = currentState.level.toLevelUi(),
        title = currentState.description,
        subtitle = currentState.validityInfo,
        featuredBenefitsState = FeaturedBenefitsState(
            benefits = currentState.benefits
                .filter { it.featured }
                .map { it.toBenefitItem(currentState.level.toLevelUi()) }
                .toPersistentList()
        ),
        benefitsState = BenefitsBlockState(
            benefitsBlockType = BenefitsBlockType.CURRENT,
            entries = currentState.benefits
                .filter { !it.featured }
                .map { it.toBenefitItem(currentState.level.toLevelUi()) }
                .toPersistentList()
        ),
        entryPointState = NextLevelEntryPointState(
            title = upcomingState
                .retentionLevelSummary,
            description = upcomingState.toNextLevelInfo,
            loyaltyLevelUI = upcomingState.level.toLevelUi(),
        ),
        loyaltyFaqUrl = this.faqUrl,
        showConfetti = currentState.level.levelRank() > 1 &&
            currentState.level.levelRank() > storedProgress?.level.levelRank(),
        showOnboarding = shouldShowOnboarding,
    )
}

/**
 * Builds the next-level screen. Both benefit blocks are tagged with the upcoming level. When
 * blockedBenefits is null the blocked block is null rather than empty, and a null corporate
 * linking falls back to a default link-account state.
 */
internal fun LoyaltyDetails.toNextLevelScreen(
    storedProgress: LoyaltyProgressEntry?,
    resourcesProvider: StringProvider,
    initialTab: NextLevelTab,
    shouldShowOnboarding: Boolean
): LoyaltyNextLevelState {
    // Progress is delegated to toProgressSection with the same stored entry, so the bars animate
    // from the last stored progress to the current one.
    return LoyaltyNextLevelState(
        nextLevel = upcomingState.level.toLevelUi(),
        title = upcomingState.description,
        subtitle = upcomingState.activationInfo,
        loyaltyProgressViewState = progressState.toProgressSection(storedProgress, resourcesProvider),
        unblockedBenefitsState = BenefitsBlockState(
            benefitsBlockType = BenefitsBlockType.UNBLOCKED,
            title = upcomingState.unblockedBenefits.description,
            entries = upcomingState.unblockedBenefits.benefits
                .map { it.toBenefitItem(upcomingState.level.toLevelUi()) }
                .toPersistentList()
        ),
        blockedBenefitsState = upcomingState.blockedBenefits?.let { benefits ->
            BenefitsBlockState(
                benefitsBlockType = BenefitsBlockType.BLOCKED,
                title = benefits.description,
                entries = benefits.benefits
                    .map { it.toBenefitItem(upcomingState.level.toLevelUi()) }
                    .toPersistentList()
            )
        },
        loyaltyFaqUrl = faqUrl,
        awardedActionsState = AwardedActionsState(
            title = awardedActions.description,
            actions = awardedActions.actions
                .map {
                    // The arguments are positional, so their order must match the
                    // AwardedActionState constructor; swapping two fields of the same type would
                    // still compile.
                    AwardedActionState(
                        it.icon,
                        it.points,
                        it.name,
                        it.actionText,
                        it.deeplink,
                        it.trackingId
                    )
                }.toPersistentList()
        ),
        extraChallengeState = ExtraChallengesState(
            title = challenges.description,
            challenges = challenges
                .items
                .map {
                    // The challenge fields are renamed on the way in: challengeConversionLabel
                    // becomes points, subtitle becomes progressText, and the raw subtitleClass is
                    // parsed into a badge style.
                    ExtraChallengeState(
                        id = it.id,
                        icon = it.image,
                        points = it.challengeConversionLabel,
                        title = it.title,
                        progressText = it.subtitle,
                        subtitleClass = parseBadgeStyle(it.subtitleClass)
                    )
                }.toPersistentList()
        ),
        initialTab = initialTab,
        showOnboarding = shouldShowOnboarding,
        linkAccountState = this.corporateLinking.toCorporateLinkingUi()
    )
}

/**
 * Produces one LevelJumpUi per goal, in goal order. For each goal, the start and end percentages
 * come from the stored progress (0 when there is no stored entry) and the current progress, each
 * computed for that goal's level. The tooltip formats the current progress into a localized
 * string.
 */
internal fun Progress.toProgressSection(
    storedProgress: LoyaltyProgressEntry?,
    resourcesProvider: StringProvider
): LoyaltyProgressViewState {
    return LoyaltyProgressViewState(
        goals = goals.map { goal ->
            val startingPoint =
                getProgressPercentageForLevelAndProgress(goal.level, storedProgress?.progress ?: 0)
            // The end point always uses the fresh progress, so it is the value the bar settles on.
            val endingPoint = getProgressPercentageForLevelAndProgress(goal.level, progress)
            // The level was already completed with the stored progress and is still completed
            val reachedLevel = endingPoint >= HUNDRED_PERCENT_VALUE &&
                startingPoint >= HUNDRED_PERCENT_VALUE

            // The bar starts at the smaller of the start and end points, so it never animates
            // backwards. For example, start 40 and end 70 animates 40→70, while start 80 and end
            // 60 draws 60→60. The medal starts full only if the level was complete before and
            // still is, and it ends full whenever the end point is at least 100. So start 90 and
            // end 100 fills the medal 0→100, start 100 and end 100 stays at 100, and start 100 and
            // end 80 stays at 0.
            LevelJumpUi(
                loyaltyLevel = goal.level.toLevelUi(),
                goal = goal.goal,
                goalText = "${goal.goal} ${resourcesProvider.getString(R.string.loyalty_progress_goal_name)}",
                progressBarCurrent = if (endingPoint < startingPoint) endingPoint else startingPoint,
                progressBarTarget = endingPoint,
                medalProgressCurrent = if (reachedLevel) HUNDRED_PERCENT_VALUE else 0f,
                medalProgressTarget = if (endingPoint < HUNDRED_PERCENT_VALUE) 0f else HUNDRED_PERCENT_VALUE
            )
        }.toPersistentList(),
        progressTooltipState = ProgressTooltip(
            text =
            resourcesProvider.getString(
                R.string.loyalty_progress_tooltip_text,
                progress
            )
        ),
        progressDescription = description
    )
}

/**
 * Always builds exactly three tabs in a fixed order, so index 0 is bronze, 1 is silver and 2 is
 * gold. The given index is passed through unchanged as the selected tab, and each tab's entries
 * are tagged with that tab's level.
 */
internal fun LevelsBenefits.toBenefitsPerLevel(
    initialTabIndex: Int,
    resourcesProvider: StringProvider
): BenefitsPerLevelState {
    return BenefitsPerLevelState(
        tabs = persistentListOf(
            BenefitsTab(
                title = resourcesProvider.getString(R.string.loyalty_program_benefits_per_level_bronze_tab),
                level = BenefitLevel.BRONZE,
                content = BenefitsBlockState(
                    benefitsBlockType = BenefitsBlockType.BENEFITS_PER_LEVEL,
                    entries = this.bronze
                        .map { it.toBenefitItem(BenefitLevel.BRONZE) }
                        .toPersistentList()
                )
            ),
            BenefitsTab(
                title = resourcesProvider.getString(R.string.loyalty_program_benefits_per_level_silver_tab),
                level = BenefitLevel.SILVER,
                content = BenefitsBlockState(
                    benefitsBlockType = BenefitsBlockType.BENEFITS_PER_LEVEL,
                    entries = this.silver
                        .map { it.toBenefitItem(BenefitLevel.SILVER) }
                        .toPersistentList()
                )
            ),
            BenefitsTab(
                title = resourcesProvider.getString(R.string.loyalty_program_benefits_per_level_gold_tab),
                level = BenefitLevel.GOLD,
                content = BenefitsBlockState(
                    benefitsBlockType = BenefitsBlockType.BENEFITS_PER_LEVEL,
                    entries = this.gold
                        .map { it.toBenefitItem(BenefitLevel.GOLD) }
                        .toPersistentList()
                )
            )
        ),
        selectedTabIndex = initialTabIndex
    )
}

// Helpers

internal fun LoyaltyBenefitEntry.toBenefitItem(
    level: BenefitLevel
) = BenefitEntry(
    title = title,
    subtitle = subtitle,
    iconUrl = icon,
    subtitleClass = SubtitleClass.parse(subtitleClass),
    levelUI = level,
    hasAction = isInteractable,
    loyaltyBenefitUI = benefit.toBenefitType()
)

/**
 * A null level or any unlisted value becomes UNKNOWN, so callers can pass nullable levels without
 * checking them first.
 */
internal fun LoyaltyLevel?.toLevelUi(): BenefitLevel {
    return when (this) {
        LoyaltyLevel.SILVER -> BenefitLevel.SILVER
        LoyaltyLevel.GOLD -> BenefitLevel.GOLD
        LoyaltyLevel.BRONZE -> BenefitLevel.BRONZE
        else -> BenefitLevel.UNKNOWN
    }
}

/**
 * Has no else branch, so it must name every LoyaltyBenefit case. Adding a case makes this
 * expression fail to compile until it is mapped here.
 */
internal fun LoyaltyBenefit.toBenefitType(): LoyaltyBenefitType {
    return when (this) {
        LoyaltyBenefit.PRIORITY_PASS -> LoyaltyBenefitType.PRIORITY_PASS
        LoyaltyBenefit.DISCOUNT -> LoyaltyBenefitType.DISCOUNT
        LoyaltyBenefit.PREMIUM_SUPPORT -> LoyaltyBenefitType.PREMIUM_SUPPORT
        LoyaltyBenefit.PREMIUM_DRIVERS -> LoyaltyBenefitType.PREMIUM_DRIVERS
        LoyaltyBenefit.PARTNERSHIPS -> LoyaltyBenefitType.PARTNERSHIPS
        LoyaltyBenefit.CREDIT -> LoyaltyBenefitType.CREDIT
        LoyaltyBenefit.ALLIANCES -> LoyaltyBenefitType.ALLIANCES
    }
}

/**
 * The exact inverse of toBenefitType, so converting a value there and back returns the same case.
 * It too has no else branch, so adding a LoyaltyBenefitType case means updating both mappings.
 */
internal fun LoyaltyBenefitType.toLoyaltyBenefit(): LoyaltyBenefit {
    return when (this) {
        LoyaltyBenefitType.PRIORITY_PASS -> LoyaltyBenefit.PRIORITY_PASS
        LoyaltyBenefitType.DISCOUNT -> LoyaltyBenefit.DISCOUNT
        LoyaltyBenefitType.PREMIUM_SUPPORT -> LoyaltyBenefit.PREMIUM_SUPPORT
        LoyaltyBenefitType.PREMIUM_DRIVERS -> LoyaltyBenefit.PREMIUM_DRIVERS
        LoyaltyBenefitType.PARTNERSHIPS -> LoyaltyBenefit.PARTNERSHIPS
        LoyaltyBenefitType.CREDIT -> LoyaltyBenefit.CREDIT
        LoyaltyBenefitType.ALLIANCES -> LoyaltyBenefit.ALLIANCES
    }
}

/**
 * UNKNOWN and any other value map to null. So toLoyaltyLevel followed by toLevelUi gives back
 * UNKNOWN for them, and the same level for the three named ones.
 */
internal fun BenefitLevel.toLoyaltyLevel(): LoyaltyLevel? {
    return when (this) {
        BenefitLevel.BRONZE -> LoyaltyLevel.BRONZE
        BenefitLevel.SILVER -> LoyaltyLevel.SILVER
        BenefitLevel.GOLD -> LoyaltyLevel.GOLD
        else -> null
    }
}

// Ordinal rank of a level, 0 when there is no known level
internal fun LoyaltyLevel?.levelRank(): Int {
    // The ranks rise from bronze to gold so that toCurrentState can compare levels with a plain
    // greater-than. Changing these numbers changes when confetti is shown.
    return when (this) {
        LoyaltyLevel.BRONZE -> 1
        LoyaltyLevel.SILVER -> 2
        LoyaltyLevel.GOLD -> 3
        else -> 0
    }
}

/**
 * Maps each corporate status to the UI status of the same name, one to one. With no else branch,
 * every status has to be listed here.
 */
internal fun LoyaltyCorporateStatus.toCorporateStatusUi(): LinkAccountStatus {
    return when (this) {
        LoyaltyCorporateStatus.AVAILABLE -> LinkAccountStatus.AVAILABLE
        LoyaltyCorporateStatus.LINKED -> LinkAccountStatus.LINKED
        LoyaltyCorporateStatus.UNAVAILABLE -> LinkAccountStatus.UNAVAILABLE
        LoyaltyCorporateStatus.PENDING_VERIFICATION -> LinkAccountStatus.PENDING_VERIFICATION
    }
}

/**
 * A null linking yields a LoyaltyLinkAccountViewState built with its defaults. Otherwise email and
 * status are passed by position, so their order must match the view-state constructor.
 */
internal fun LoyaltyCorporateLinking?.toCorporateLinkingUi(): LoyaltyLinkAccountViewState {
    return this?.let {
        LoyaltyLinkAccountViewState(
            this.email,
            this.status.toCorporateStatusUi(),
        )
    } ?: LoyaltyLinkAccountViewState()
}
