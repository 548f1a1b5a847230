/*
 * Turns a QuaneVan's position relative to its pick-up and drop-off stops into straight-line
 * distances, rounded distance text and a progress fraction, and formats clock times offset by a
 * number of seconds. Every distance comes from the Point distanceMeters formula, and the text goes
 * through the Long roundedDistance chain. A drop-off stop or point can be missing, so the
 * destination helpers return null in that case.
 */
package app.ui.utils

import androidx.annotation.StringRes
import app.imageloader.TextWrapper
import app.imageloader.to24HourPattern
import app.injection.Clock2
import app.quanevan.QuaneVan
import app.util.DateFormatter
import app.util.TimeUtils
import java.util.Date
import kotlin.math.abs

fun QuaneVan.formattedDistanceFromOrigin(): TextWrapper {
    // Math.round on a Double yields a Long, which is what roundedDistance extends.
    return Math.round(distanceFromOriginInMeters).roundedDistance
}

val QuaneVan.distanceFromOriginInMeters: Double
    get() {
        return location.point.distanceMeters(getPickUpStop().point)

    }

fun QuaneVan.formattedDistanceToDestination(): TextWrapper? {
    return distanceToDestinationInMeters?.let { Math.round(it).roundedDistance }
}

val QuaneVan.distanceToDestinationInMeters: Double?
    get() {
        // Null when there is no drop-off stop or when that stop has no point.
        return getDropOffStop()?.let {
            val dropOffPoint = it.point
            dropOffPoint?.let {
                location.point.distanceMeters(dropOffPoint)
            }
        }
    }

fun QuaneVan.progressToDestination(): Double? {
    val remainingDistance = distanceToDestinationInMeters
    val totalDistance = this.totalDistance
    return if (remainingDistance != null && totalDistance != null) {
        // Remaining 300 m of a 1200 m total gives 0.75. The result is not clamped: being 1500 m
        // away gives -0.25, and a zero total gives infinity or NaN.
        1 - abs(remainingDistance / totalDistance)
    } else {
        null
    }
}

val QuaneVan.totalDistance: Double?
    get() {
        return getDropOffStop()?.let {
            // A straight line from pick-up to drop-off, the same measure used for the remaining
            // distance.
            getPickUpStop().point distanceMeters it.point
        }
    }

fun Int.formatTimeWithOffset(timeProvider: Clock2, formatPattern: String): String {
    // The offset is added to the injected clock's time, so 90 means 90 seconds after Clock2's now.
    val arrivalTime = Date(timeProvider.currentDate().time + TimeUtils.toMillis(seconds = this))
    return DateFormatter.format(arrivalTime, formatPattern.to24HourPattern())
}

fun Int.formatCurrentTimeWithOffset(formatPattern: String): String {
    // Same as formatTimeWithOffset, but it reads the device clock directly.
    val arrivalTime = Date(System.currentTimeMillis() + TimeUtils.toMillis(seconds = this))
    return DateFormatter.format(arrivalTime, formatPattern.to24HourPattern())
}

fun Int.stringResourceWithArg(@StringRes stringResource: Int): TextWrapper {
    // The number becomes the resource's single format argument, as text.
    return TextWrapper(stringResource to arrayOf(toString()))
}
