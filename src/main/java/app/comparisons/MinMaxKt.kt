/*
 * Picks the largest or smallest of two or more values.
 */
package app.comparisons

public fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    // On a tie compareTo gives zero, so a is returned.
    return if (a.compareTo(b) >= 0) a else b
}

public fun maxOf(a: Float, vararg other: Float): Float {
    var max = a;
    for (element in other) {
        // Math.max returns NaN when either argument is NaN, so one NaN makes the result NaN.
        max = Math.max(max, element);
    }
    return max;
}

public fun maxOf(a: Int, vararg other: Int): Int {
    var max = a;
    for (element in other) {
        max = max.coerceAtLeast(element);
    }
    return max;
}

public fun minOf(a: Float, vararg other: Float): Float {
    var min = a;
    for (element in other) {
        min = Math.min(min, element);
    }
    return min;
}
