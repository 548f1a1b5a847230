/*
 * Takes a numeric index, fetches items[index] and returns transform applied to that element. The
 * untyped invoke converts its argument with Number.toInt, and both overloads advance counters in a
 * companion shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

class ItemsIndexLambda(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        val i = stepParity + 119
        stepCounter = i % 128
        val i1 = i % 2
        val result = invoke((index as Number).toInt())
        if (i1 != 0) {
            val i2 = 7 / 0
        }
        stepParity = (stepCounter + 109) % 128
        return result
    }

    fun invoke(index: Int): Any? {
        stepCounter = (stepParity + 87) % 128
        // An index outside items throws IndexOutOfBoundsException from the list lookup.
        val result = transform.invoke(items[index])
        val i1 = stepCounter + 73
        stepParity = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private companion object {
        private var stepParity = 1
        private var stepCounter = 0
    }
}
