/*
 * Public wrappers over private extensions that give the map's first value, or 0 when empty, and
 * half an Int as a Float.
 */
package app.journey.routing

import com.cydaza.slideup.SlideUp

private val Map<SlideUp, Int>.firstValue: Int
    get() = values.firstOrNull() ?: 0

private val Int.halfOfSize: Float
    get() = this / 2f

fun Map<SlideUp, Int>.firstValue(): Int {
    return firstValue
}

fun Int.halfOfSize(): Float {
    return halfOfSize
}
