/*
 * Describes a journey as an ordered list of stops with rider, start, region and product details.
 * Its identity rests only on id. The first stop gives the start title and point, the last stop
 * gives the end title and point, and the product gives the vehicle name.
 */
package com.cydaza.rider.domain.journey

import app.cache.Keyed
import app.journey3.RideStateException
import app.journey3.StartType
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate
import logging.loggerOf
import java.io.Serializable
import java.util.Date

@DontObfuscate
data class Journey(
    val id: String,
    val stops: List<Stop>,
    val riderName: String,
    val arrivedAt: Date? = null,
    val startType: StartType,
    val startAt: Date,
    val regionId: String?,
    val product: Product?
) : Serializable, Keyed<String> {

    /**
     * This is set only when there are two or more stops. With a single stop, endLocationTitle is
     * "" and endLocation() is null.
     */
    private val lastStop = if (stops.count() > 1) stops.last() else null

    /**
     * Only id is compared, so two journeys with different stops are still equal. hashCode hashes
     * the same id to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Journey) id == other.id
        else super.equals(other)
    }

    override val key: String
        get() = id


    override fun hashCode(): Int = id.hashCode()

    val startLocationTitle: String? get() = firstStop.title
    val endLocationTitle: String get() = lastStop?.title.orEmpty()
    fun startLocation(): Point? = firstStop.point
    fun endLocation(): Point? = lastStop?.point
    val vehicleName: String? get() = product?.name

    private val firstStop: Stop
        get() {
            // An empty stop list is logged with the journey's contents, and stops.first() below
            // then throws NoSuchElementException.
            if (stops.firstOrNull() == null) {
                loggerOf(this).error(RideStateException(), "[JourneyWithoutOrigin] For some reason, this journey does not have an origin $this")
            }

            return stops.first()
        }
}
