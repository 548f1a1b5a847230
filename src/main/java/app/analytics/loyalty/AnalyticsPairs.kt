/*
 * Builds the property/value pairs that loyalty analytics events attach, each pairing a
 * TrackingTarget with an AnalyticsValue<String>. The internal entry points delegate one-to-one to
 * private builders, where the target for each kind of value is chosen. Most values go through
 * stringWrapper. Lists go through listWrapper, a loop-screen state wraps its own value, and a
 * missing source becomes the literal none. stringPair and namedStringPair yield identical pairs
 * under ActionTarget.
 */
package app.analytics.loyalty

import app.analytics.loyalty.TrackingTarget.ActionTarget
import app.analytics.loyalty.TrackingTarget.ActionsTarget
import app.analytics.loyalty.TrackingTarget.FutureLevelTarget
import app.analytics.loyalty.TrackingTarget.ChallengeTarget
import app.analytics.loyalty.TrackingTarget.LevelViewTarget
import app.analytics.loyalty.TrackingTarget.ItemTarget
import app.analytics.loyalty.TrackingTarget.SourceTarget
import app.analytics.loyalty.TrackingTarget.LoopScreenTarget
import app.analytics.loyalty.TrackingTarget.SectionTarget
import app.analytics.loyalty.TrackingTarget.PartnerTarget
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.listWrapper
import app.ui.utils.stringWrapper
import app.user3.analyticsName
import app.user3.levelName
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel

// Analytics property/value pairs for loyalty tracking.

/** Action property for a string value. */
internal fun stringPair(value: String) = stringKeyPair(value)

/** Actions property for a list of strings. */
internal fun listPair(value: List<String>) = listKeyPair(value)

/** Action property for a string value. */
internal fun namedStringPair(value: String) = quotedStringPair(value)

/** Challenge property for a string value. */
internal fun tagStringPair(value: String) = tagQuotedPair(value)

/** Levels / next-level pairs */
internal fun levelPair(level: LoyaltyLevel?) = levelTierPair(level)

/**
 * Item property holding the benefit's analyticsName.
 */
internal fun benefitPair(benefit: LoyaltyBenefit) = benefitTierPair(benefit)

/**
 * Level-view property holding the level name; this is the viewed level, unlike levelPair, which
 * uses the future-level target.
 */
internal fun levelNamePair(level: LoyaltyLevel?) = levelGroupPair(level)

/** Loop screen property for [state]. */
internal fun statePair(state: LoyaltyAnalyticsEvent.LoopScreen) = statePairWithValue(state)

/** Partner property for a string value. */
internal fun textPair(value: String) = textKeyPair(value)

/** Section property for [benefit], suffixed with "_item". */
internal fun benefitItemPair(benefit: LoyaltyBenefit) = benefitSuffixPair(benefit)

/** Source property for [stage], or "none" when it is null. */
internal fun stagePair(stage: LoyaltyAnalyticsEvent.LoyaltySource?) = stageValuePair(stage)

/**
 * Wraps the string as given under ActionTarget.
 */
private fun stringKeyPair(value: String): Pair<ActionTarget, AnalyticsValue<String>> =
    ActionTarget to value.stringWrapper

/**
 * listWrapper collapses the whole list into one string value, so the pair still carries
 * AnalyticsValue<String>.
 */
private fun listKeyPair(value: List<String>): Pair<ActionsTarget, AnalyticsValue<String>> =
    ActionsTarget to value.listWrapper()

/**
 * Identical to stringKeyPair: the value is not quoted here despite the name.
 */
private fun quotedStringPair(value: String): Pair<ActionTarget, AnalyticsValue<String>> =
    ActionTarget to value.stringWrapper

/**
 * Puts the raw string under ChallengeTarget.
 */
private fun tagQuotedPair(value: String): Pair<ChallengeTarget, AnalyticsValue<String>> =
    ChallengeTarget to value.stringWrapper

/**
 * Declared as the general AnalyticsPropertyName rather than FutureLevelTarget, so callers cannot
 * tell it apart from levelGroupPair by type.
 */
private fun levelTierPair(level: LoyaltyLevel?): Pair<AnalyticsPropertyName, AnalyticsValue<String>> =
    FutureLevelTarget to levelName(level).stringWrapper

/**
 * The return type is inferred, so it is whatever Pair ItemTarget and stringWrapper produce.
 */
private fun benefitTierPair(benefit: LoyaltyBenefit) =
    ItemTarget to benefit.analyticsName.stringWrapper

/**
 * Same level name as levelTierPair, but filed under LevelViewTarget.
 */
private fun levelGroupPair(level: LoyaltyLevel?): Pair<AnalyticsPropertyName, AnalyticsValue<String>> =
    LevelViewTarget to levelName(level).stringWrapper

/**
 * The value comes from stateValue below, not from stringWrapper.
 */
private fun statePairWithValue(state: LoyaltyAnalyticsEvent.LoopScreen): Pair<LoopScreenTarget, AnalyticsValue<String>> =
    LoopScreenTarget to state.stateValue()

/**
 * Puts the raw string under PartnerTarget.
 */
private fun textKeyPair(value: String): Pair<PartnerTarget, AnalyticsValue<String>> =
    PartnerTarget to value.stringWrapper

/**
 * Appends the suffix before wrapping, so a benefit whose analyticsName is ride is sent as
 * ride_item.
 */
private fun benefitSuffixPair(benefit: LoyaltyBenefit): Pair<SectionTarget, AnalyticsValue<String>> =
    SectionTarget to (benefit.analyticsName + "_item").stringWrapper

/**
 * Any null along stage?.value falls back to none, so the Source property is always present.
 */
private fun stageValuePair(stage: LoyaltyAnalyticsEvent.LoyaltySource?) =
    SourceTarget to (stage?.value?.stringWrapper ?: "none".stringWrapper)

/**
 * Builds AnalyticsValue straight from the LoopScreen's value through its constructor.
 */
private fun LoyaltyAnalyticsEvent.LoopScreen.stateValue() = AnalyticsValue(value)
