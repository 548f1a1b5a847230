/*
 * Equality checker whose isEqual is the negation of differs, which compares with Kotlin's !=
 * (equals).
 */
package com.alvotia.internal

internal class InequalityComparator<T> : EqualityChecker<T> {
    override fun isEqual(p1: T, p2: T): Boolean = !differs(p1, p2)

    fun differs(
        p1: T,
        p2: T,
    ): Boolean {
        return p1 != p2
    }
}
