/*
 * A singleton one-argument function whose only result is null: resolveKey ignores its argument and
 * only advances the object's two counters, whose parity invoke checks before and after.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

object ItemsNullLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    private var stepCounter = 0
    private var stepParity = 1

    init {
        // Runs once, when the object is first used; with stepCounter at 0 the sum is 19, which is
        // odd, so no exception is thrown.
        val i = stepCounter + 19
        stepParity = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(item: Any?): Any? {
        val i = stepCounter + 125
        stepParity = i % 128
        if (i % 2 == 0) {
            resolveKey(item)
            throw NullPointerException()
        }
        val key = resolveKey(item)
        val i1 = stepCounter + 97
        stepParity = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return key
    }

    fun resolveKey(item: Any?): Nothing? {
        stepCounter = (stepParity + 37) % 128
        stepParity = (stepCounter + 107) % 128
        return null
    }
}
