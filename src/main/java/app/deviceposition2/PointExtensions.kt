/*
 * Converts a Point into a list or a pair, latitude first.
 */
package app.deviceposition2

import com.cydaza.rider.domain.deviceposition.model.Point

fun Point.toList(): List<Double> = listOf(latitude, longitude)

fun Point.toPair(): Pair<Double, Double> = Pair(latitude, longitude)
