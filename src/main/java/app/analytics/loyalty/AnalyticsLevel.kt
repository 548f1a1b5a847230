/*
 * Wraps a possibly null loyalty level and turns its display name into analytics pairs, keyed
 * either as the future level or as the viewed level.
 */
package app.analytics.loyalty

import app.analytics.loyalty.TrackingTarget.FutureLevelTarget
import app.analytics.loyalty.TrackingTarget.LevelViewTarget
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper
import app.user3.levelName
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel

data class AnalyticsLevel(val level: LoyaltyLevel?) {

    /**
     * Gives the same pair as levelPair in the loyalty pairs file; levelName receives level even
     * when it is null.
     */
    fun levelProgressPair(): Pair<AnalyticsPropertyName, AnalyticsValue<String>> =
        FutureLevelTarget to levelName(level).stringWrapper

    /**
     * Gives the same pair as levelNamePair; only the target differs from levelProgressPair.
     */
    fun levelBenefitPair(): Pair<AnalyticsPropertyName, AnalyticsValue<String>> =
        LevelViewTarget to levelName(level).stringWrapper
}
