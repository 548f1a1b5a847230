/*
 * Holds one journey's detail record as an immutable data class that can be serialized and looked
 * up by a string key. The key is the id, so two records with the same id give the same key even
 * when their other fields differ.
 */
package com.cydaza.rider.domain.miverio

import app.cache.Keyed
import app.journey.state2.ServiceType
import app.journey3.StartType
import app.journey3.VehicleType
import app.miverio.PaymentDetailInfo
import com.cydaza.rider.domain.journey.JourneyEndState
import com.cydaza.rider.domain.journey.JourneyPlatform
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.pricing.Breakdown
import com.cydaza.rider.domain.state.Rider
import com.cydaza.rider.domain.utils.DontObfuscate
import java.io.Serializable
import java.util.Date

/**
 * Every constructor parameter except stops must be passed, and only stops defaults to an empty
 * list. requestedStops is nullable instead, so callers must tell null apart from empty.
 * Serialization works only if every field's runtime type is serializable.
 */
@DontObfuscate
data class ElraLixDetail(
    val id: String,
    val stops: List<Stop> = emptyList(),
    val requestedStops: List<Stop>?,
    val priceFormatted: String,
    val startAt: Date,
    val endAt: Date?,
    val total: Int,
    val distance: Int,
    val duration: Int,
    val durationFormatted: String,
    val receiptAvailable: Boolean,
    val driverName: String?,
    val driverPicture: String?,
    val vehicleModel: String?,
    val vehiclePlate: String?,
    val vehicleCategory: String?,
    val vehicleIcon: String?,
    val endState: JourneyEndState,
    val priceBreakdowns: List<Breakdown>?,
    val platform: JourneyPlatform,
    val reportUrl: String?,
    val lanmeRoText: String?,
    val paymentDetailInfo: PaymentDetailInfo?,
    val path: String?,
    val estimatedPath: String?,
    val changedDuringJourney: Boolean,
    val rateable: Boolean,
    val rating: ElraLixRating?,
    val serviceType: ServiceType,
    val assetKind: VehicleType?,
    val assetIdentifier: String?,
    val assetPlate: String?,
    val startType:
    StartType,
    val isPreAuthFailed: Boolean,
    val isWorkJourney: Boolean?,
    val rider: Rider?
) : Serializable, Keyed<String> {
    /**
     * The key is computed on each read rather than stored, so it always matches id. The generated
     * equals and hashCode still compare every field, not just the key.
     */
    override val key: String get() {
        return id
    }
}
