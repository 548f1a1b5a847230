/*
 * Compares two ResultBatch values by their entries and success flag, and notEqual simply negates
 * isEqual.
 */
package com.alvotia.internal

internal class RecordEqualityChecker : EqualityChecker<Any?> {
    fun notEqual(paramA: Any?, paramB: Any?): Boolean {
        return !isEqual(paramA, paramB)
    }

    override fun isEqual(paramA: Any?, paramB: Any?): Boolean {
        // A non-null argument of any other type throws ClassCastException here.
        val first = paramA as ResultBatch?
        val second = paramB as ResultBatch?
        return StringUtils2.equal(first?.entries, second?.entries)
                && first?.success == second?.success
    }

}
