package analyticsmapping

import analytics2.AnalyticsFeatureFlags
import com.cydaza.rider.domain.featureflag.FeatureFlag

/**
 * The flags as analytics reports them: the names of the active ones under enabled, the others
 * under disabled, each in input order.
 */
fun featureFlagsToAnalytics(flags: Collection<FeatureFlag>): AnalyticsFeatureFlags =
    flags.partition { it.isActive() }.let { (active, inactive) ->
        AnalyticsFeatureFlags(
            enabled = active.map { it.featureFlag.value },
            disabled = inactive.map { it.featureFlag.value }
        )
    }
