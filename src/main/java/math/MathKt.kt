/*
 * Top-level helpers that take the sign of Int or Long values and round Float or Double values to
 * Int or Long, rejecting NaN with IllegalArgumentException.
 */
package math

fun signOfInt(x: Int): Int = Integer.signum(x)
fun signOfLong(x: Long): Int = java.lang.Long.signum(x)
fun roundDoubleToInt(x: Double): Int {
    if (x.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Clamps before narrowing because Math.round(Double) returns a Long: 3.0e9 gives
    // Integer.MAX_VALUE rather than a wrapped negative number.
    return if (x > Integer.MAX_VALUE)    Integer.MAX_VALUE
    else if (x < Integer.MIN_VALUE)      Integer.MIN_VALUE
    else Math.round(x).toInt()
}

fun roundFloatToInt(x: Float): Int {
    if (x.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(x)
}

fun roundDoubleToLong(x: Double): Long {
    if (x.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(x)
}

fun roundFloatToLong(x: Float): Long {
    return roundDoubleToLong(x.toDouble())
}
