/*
 * Maps an index to transform(items[index]); the untyped invoke converts a Number argument to Int,
 * and an index outside items fails in the list lookup.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

class ItemsMapLambda(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        // The counters live in a private companion, so every instance updates the same pair.
        stepParity = (stepCounter + 37) % 128
        val result = invoke((index as Number).toInt())
        stepCounter = (stepParity + 123) % 128
        return result
    }

    fun invoke(index: Int): Any? {
        stepCounter = (stepParity + 125) % 128
        val result = transform.invoke(items[index])
        stepParity = (stepCounter + 37) % 128
        return result
    }

    private companion object {
        private var stepParity = 1
        private var stepCounter = 0
    }
}
