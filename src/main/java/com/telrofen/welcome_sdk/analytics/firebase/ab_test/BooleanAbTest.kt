/*
 * Holds a fetched flag and supports two uses: value() logs activation and returns the flag, or
 * whenTrue and whenFalse store callbacks that a later activate() chooses between after logging
 * activation.
 */
package com.telrofen.welcome_sdk.analytics.firebase.ab_test

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal class BooleanAbTest constructor(experiment: AbTestExperiment, private val condition: Boolean) : AbTest(experiment) {
    private lateinit var onTrue: () -> Unit
    private lateinit var onFalse: () -> Unit
    infix fun whenTrue(callback: () -> Unit): BooleanAbTest {
        onTrue = callback
        return this
    }
    infix fun whenFalse(displayFalse: () -> Unit): BooleanAbTest {
        onFalse = displayFalse
        return this
    }

    fun value(): Boolean {
        super.activate()
        return condition
    }

    /**
     * Only the callback for the current condition has to be set. If that lateinit field is unset,
     * this call throws UninitializedPropertyAccessException.
     */
    override fun activate() {
        super.activate()
        if (condition) {
            onTrue.invoke()
        } else {
            onFalse.invoke()
        }
    }
}
