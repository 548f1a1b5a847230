package com.telrofen.welcome_sdk.analytics.firebase.ab_test

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Identifies which sample a user has been assigned to for a particular group.
 */
@StabilityInferred(parameters = 0)
internal object AbTestingManager {
    private val experiments: MutableMap<AbTestExperiment, AbTest> = mutableMapOf()

    fun <T : AbTest> register(experiment: AbTestExperiment, abTest: T) = experiments.put(experiment, abTest)

    fun <T : AbTest> getTest(experiment: AbTestExperiment): T? {
        return experiments[experiment] as? T
    }

    fun triggerGoal(experiment: AbTestExperiment) = (experiments[experiment] as? AbTest)?.goal()
}
