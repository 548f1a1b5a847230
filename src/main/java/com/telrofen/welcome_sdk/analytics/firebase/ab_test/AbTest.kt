/*
 * Base class for one experiment's test: activate() logs the experiment's activation event and
 * goal() logs its goal event. Both go through FirebaseManager.logEvent, so neither is recorded
 * before analytics is initialised.
 */
package com.telrofen.welcome_sdk.analytics.firebase.ab_test

import androidx.annotation.CallSuper
import androidx.compose.runtime.internal.StabilityInferred

import com.telrofen.welcome_sdk.analytics.firebase.FirebaseManager

@StabilityInferred(parameters = 0)
abstract class AbTest(experiment: AbTestExperiment) {
    private val activationEvent = experiment.activationEvent
    private val goalEvent = experiment.goalEvent

    @CallSuper
    open fun activate() = FirebaseManager.logEvent(activationEvent)

    fun goal() = FirebaseManager.logEvent(goalEvent)
}
