/*
 * Holds a latitude and longitude pair that Gson can read and write under those two field names,
 * and that can be built from a Point or from a list of numbers. Equality and hashing compare both
 * values exactly.
 */
package app.geo

import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.gson.annotations.SerializedName

class Coordinates(@SerializedName("latitude") val latitude: Double = 0.0,
                  @SerializedName("longitude") val longitude: Double = 0.0) {

    internal constructor(point: Point) : this(point.latitude, point.longitude)
    /**
     * The first element is the latitude and the last is the longitude, so a one-element list gives
     * the same value for both and an empty list throws.
     */
    internal constructor(coordinates: List<Double>) : this(coordinates.first(), coordinates.last())

    override fun equals(other: Any?) = if (other !is Coordinates) {
        false
    } else {
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches Double.hashCode below.
        latitude.compareTo(other.latitude) == 0 && longitude.compareTo(other.longitude) == 0
    }
    override fun hashCode() = latitude.hashCode() * 31 + longitude.hashCode()
    override fun toString() = "$latitude,$longitude"
}
