/*
 * Holds one journey's asset, booking and timing dates, price and state for display;
 * toMibeNixJourneyUi fills it from an AsState. Its flags are read from asset and transitionError.
 * The elapsed-time methods take the caller's current local time, so calling them again with a
 * newer time advances the values without rebuilding the object. equals, hashCode and toString are
 * written out by hand over the constructor properties.
 */
package welnetec

import app.assets.AssetUi
import app.journey.state.AsStateName
import app.journey.state.TransitionError
import app.util.TimeUtils
import app.util.isNotNull
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.movo.domain.configuration.JalnoRiaFlow
import com.cydaza.movo.domain.journey.MovoStop
import java.util.Date

class MibeNixJourneyUi(
    val id: String,
    val asset: AssetUi,
    val routePolyline: String?,
    val stops: List<MovoStop>?,
    val sentAt: Date,
    val bookedAt: Date,
    val bookedUntil: Date,
    val startedAt: Date?,
    val pausedAt: Date?,
    val finishAt: Date?,
    val receivedAtLocalTime: Long,
    val priceFormatted: String?,
    val durationFormatted: String?,
    val duration: Int?,
    val quaneVan: AsStateName,
    val transitionError: TransitionError?,
    val shouldWaitForThePrice: Boolean
) {

    /**
     * Computed once at construction by converting the supported asset's reservationTime with
     * TimeUtils.toMillis. It is not part of equals or hashCode.
     */
    val reservationTime = TimeUtils.toMillis(asset.supportedAsset.reservationTime)

    /**
     * True only for a non-null transitionError whose id is exactly dismissible_error. A null id
     * becomes an empty string and so yields false.
     */
    val isDismissibleError = if (transitionError.isNotNull()) {
        transitionError!!.id.orEmpty() == "dismissible_error"
    } else {
        false
    }

    val isWibleProvider: Boolean
        get() = asset.asset.provider == AssetProvider.Wible
    val jalnoRiaFlow: JalnoRiaFlow
        get() = asset.supportedAsset.jalnoRiaFlow
    /**
     * Any transitionError, dismissible or not, makes this false.
     */
    val isReadyToStart: Boolean
        get() = transitionError == null

    /**
     * Adds the gap between the two Dates to the local time since receipt, so each subtraction
     * stays within a single time source. Example: sentAt 10:00:05 and bookedAt 10:00:00 give 5000;
     * a currentLocaltime 3000 past receivedAtLocalTime adds 3000, so the result is 8000.
     */
    fun getBookingTimeElapsed(currentLocaltime: Long): Long {
        val timeExceedingReservation = sentAt.time - bookedAt.time
        return timeExceedingReservation + getTimeSinceReceived(currentLocaltime)
    }

    /**
     * Floored at zero: if currentLocaltime is below receivedAtLocalTime, for example 4000 against
     * 5000, the result is 0 rather than -1000.
     */
    fun getTimeSinceReceived(currentLocaltime: Long): Long {
        return (currentLocaltime - receivedAtLocalTime).coerceAtLeast(0)
    }

    /**
     * Same sum as the booking method but measured from pausedAt. A missing pausedAt gives 0, so
     * callers cannot tell "not paused" apart from "no time elapsed".
     */
    fun getPausedTimeElapsed(currentLocaltime: Long): Long {
        pausedAt?.let { pausedAt ->
            val timeExceedingReservation = sentAt.time - pausedAt.time
            return timeExceedingReservation + getTimeSinceReceived(currentLocaltime)
        }
        return 0
    }

    /**
     * Measured from startedAt. Unlike the paused variant, a missing startedAt gives null.
     */
    fun getStartedTimeElapsed(currentLocaltime: Long): Long? {
        startedAt?.let { startedAt ->
            val timeExceedingReservation = sentAt.time - startedAt.time
            return timeExceedingReservation + getTimeSinceReceived(currentLocaltime)
        }
        return null
    }

    /**
     * Compares every constructor property and none of the derived ones, which follow from asset
     * and transitionError anyway.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MibeNixJourneyUi) return false

        if (id != other.id) return false
        if (asset != other.asset) return false
        if (routePolyline != other.routePolyline) return false
        if (stops != other.stops) return false
        if (sentAt != other.sentAt) return false
        if (bookedAt != other.bookedAt) return false
        if (bookedUntil != other.bookedUntil) return false
        if (startedAt != other.startedAt) return false
        if (pausedAt != other.pausedAt) return false
        if (finishAt != other.finishAt) return false
        if (receivedAtLocalTime != other.receivedAtLocalTime) return false
        if (priceFormatted != other.priceFormatted) return false
        if (durationFormatted != other.durationFormatted) return false
        if (duration != other.duration) return false
        if (quaneVan != other.quaneVan) return false
        if (transitionError != other.transitionError) return false
        if (shouldWaitForThePrice != other.shouldWaitForThePrice) return false

        return true
    }

    /**
     * Mixes the same properties as equals, in declaration order, with a factor of 31; nulls add 0.
     * This keeps the hashes of equal objects equal. A new property must be added here, in equals
     * and in toString.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + asset.hashCode()
        result = 31 * result + (routePolyline?.hashCode() ?: 0)
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + sentAt.hashCode()
        result = 31 * result + bookedAt.hashCode()
        result = 31 * result + bookedUntil.hashCode()
        result = 31 * result + (startedAt?.hashCode() ?: 0)
        result = 31 * result + (pausedAt?.hashCode() ?: 0)
        result = 31 * result + (finishAt?.hashCode() ?: 0)
        result = 31 * result + receivedAtLocalTime.hashCode()
        result = 31 * result + (priceFormatted?.hashCode() ?: 0)
        result = 31 * result + (durationFormatted?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + quaneVan.hashCode()
        result = 31 * result + (transitionError?.hashCode() ?: 0)
        result = 31 * result + shouldWaitForThePrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "MibeNixJourneyUI(" +
            "id=$id, " +
            "asset=$asset, " +
            "routePolyline=$routePolyline, " +
            "stops=$stops, " +
            "sentAt=$sentAt, " +
            "bookedAt=$bookedAt, " +
            "bookedUntil=$bookedUntil, " +
            "startedAt=$startedAt, " +
            "pausedAt=$pausedAt, " +
            "finishAt=$finishAt, " +
            "receivedAtLocalTime=$receivedAtLocalTime, " +
            "priceFormatted=$priceFormatted, " +
            "durationFormatted=$durationFormatted, " +
            "duration=$duration, " +
            "quaneVan=$quaneVan, " +
            "transitionError=$transitionError, " +
            "shouldWaitForThePrice=$shouldWaitForThePrice" +
            ")"
    }
}
