package com.alvotia.internal

import kotlin.jvm.functions.Function1

internal data class FilterSet(
    val firstPredicate: Function1<ErrorInfo, Boolean>, val secondPredicate: Function1<ErrorInfo, Boolean>,
    val thirdPredicate: Function1<ErrorInfo, Boolean>
) {
    /**
     * Uses Any.toString, so the three predicates never appear in the output.
     */
    override fun toString(): String = super.toString()
}
