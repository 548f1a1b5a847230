package app.ui.utils

import com.cydaza.rider.domain.deviceposition.model.Point
import geometry.PolarVector
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

fun Double.toRadians(): Double {
    return this * PI / 180
}

fun Double.toDegrees(): Double {
    return this * 180 / PI
}

fun Point.distanceMetersTo(lat: Double, lon: Double): Double {
    val theta = longitude - lon
    // Spherical law of cosines gives the cosine of the central angle between the two points.
    var dist = sin(latitude.toRadians()) * sin(lat.toRadians()) + cos(latitude.toRadians()) * cos(lat.toRadians()) * cos(theta.toRadians())
    // Rounding can push the cosine just above 1.0, where acos returns NaN. Clamping it keeps
    // identical points at 0.
    dist = acos(dist.coerceAtMost(1.0))
    dist = dist.toDegrees()
    // 60 nautical miles per degree, times 1.1515 statute miles per nautical mile. The next lines
    // convert miles to km, then to metres.
    dist *= 60.0 * 1.1515
    dist *= 1.609344
    return dist * 1000
}

infix fun Point.distanceMeters(point: Point): Double {
    return this.distanceMetersTo(point.latitude, point.longitude)
}

/**
 * Two nulls count as the same place and one null counts as different. Otherwise points must be
 * under 10 m apart.
 */
fun Point?.isSameLocation(point: Point?): Boolean = when {
    this != null || point != null -> this != null && point != null && this distanceMeters point < 10.0
    else -> true
}

/**
 * A null location always counts as far.
 */
fun Point.isFarFrom(location: Point?, metersToConsiderFar: Double): Boolean = location == null || this.distanceMeters(location) > metersToConsiderFar

/**
 * Returns the weight for how much a point is present in a direction from an origin point, which is defined by a bearing.
 * The value returned is between 0.0 (only if point is rear to origin on the direction) and 1.0 (only if point is in front to origin on the direction)
 */
fun Point.directionalWeight(otherPoint: Point) = with(PolarVector(this, otherPoint).bearingDegrees()) {
    // Bearings of 305 to 360 and 0 to 55 weigh 1. From 270 to 305 the weight ramps up (288 gives
    // 0.2), from 55 to 90 it ramps down (72 gives 0.2), and 90 to 270 gives 0.
    when {
        this >= 305.0 || this < 55.0 -> 1f
        else -> {
            when {
                this >= 270.0 -> ((this - 270) / 90).toFloat()
                this < 90.0 -> 1 - (this / 90).toFloat()
                else -> 0f
            }
        }
    }
}
