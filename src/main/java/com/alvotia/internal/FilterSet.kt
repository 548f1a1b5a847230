package com.alvotia.internal

import kotlin.jvm.functions.Function1

internal data class FilterSet(
    @JvmField val firstPredicate: Function1<SensorReading, Boolean>, @JvmField val secondPredicate: Function1<SensorReading, Boolean>,
    @JvmField val thirdPredicate: Function1<SensorReading, Boolean>
) {
    /**
     * Uses Any.toString, so the three predicates never appear in the output.
     */
    override fun toString(): String = super.toString()
}
