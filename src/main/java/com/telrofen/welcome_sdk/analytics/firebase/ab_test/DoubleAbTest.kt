/*
 * Holds a fetched double. Every value() call logs the activation event again before returning the
 * value.
 */
package com.telrofen.welcome_sdk.analytics.firebase.ab_test

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal class DoubleAbTest constructor(experiment: AbTestExperiment, private val _value: Double) : AbTest(experiment) {
    fun value(): Double {
        super.activate()
        return _value
    }
}
