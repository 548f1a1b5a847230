/*
 * Models a serializable geographic position with an accuracy and classifies how near two positions
 * are. isDifferentTo reports whether compare gives anything other than EQUAL, and the companion
 * supplies a zero point and a fixed default location.
 */
package com.cydaza.rider.domain.deviceposition.model

import app.deviceposition2.Proximity
import com.cydaza.rider.domain.utils.DontObfuscate
import java.io.Serializable

@DontObfuscate
data class Point(
        val latitude: Double = 0.toDouble(),
        val longitude: Double = 0.toDouble(),
        val accuracy: Float) : Serializable {

    /**
     * Starts at 0,0 with accuracy set to Long.MAX_VALUE converted to Float, so isValid returns
     * false for this point.
     */
    constructor() : this(0.0, 0.0, Long.MAX_VALUE.toFloat())

    /**
     * Latitude comes from the list's first element and longitude from its last; an empty list
     * throws NoSuchElementException, and a one-element list uses that value for both.
     */
    constructor(loc: List<Double>, accuracy: Float = 0.0f) : this(loc.first(), loc.last(), accuracy)

    fun compare(other: Point): Proximity =
            when {
                Math.abs(latitude - other.latitude) == 0.0 && Math.abs(longitude - other.longitude) == 0.0 -> Proximity.EQUAL
                // Both deltas must be under 0.005 degrees; for example, the latitudes of testStart
                // and testEnd differ by 0.006218, so those two points compare as FAR.
                Math.abs(latitude - other.latitude) < 0.005 && Math.abs(longitude - other.longitude) < 0.005 -> Proximity.CLOSE
                else -> Proximity.FAR
            }

    fun getKey() = "$latitude:$longitude:$accuracy"

    fun isDifferentTo(other: Point) = compare(other) != Proximity.EQUAL

    /**
     * A point with either coordinate exactly 0.0 counts as invalid, including points on the
     * equator or the prime meridian.
     */
    fun isValid(): Boolean = latitude != 0.0 && longitude != 0.0

    override fun toString(): String = "$latitude,$longitude"

    companion object {

        private val testStart = Point(latitude = 40.388092, longitude = -3.6921207, accuracy = 15f)
        private val testEnd = Point(latitude = 40.394310, longitude = -3.6930967, accuracy = 15f)
        private val testStartDriver = Point(latitude = 40.392856, longitude = -3.6970337, accuracy = 15f)
        private val zero = Point(latitude = 0.0, longitude = 0.0, accuracy = 0f)
        private val testNonPreciseEnough = Point(latitude = 40.388092, longitude = -3.6921207, accuracy = 100f)

        fun getZero() = zero

        fun defaultLocation() = testStart

    }
}
