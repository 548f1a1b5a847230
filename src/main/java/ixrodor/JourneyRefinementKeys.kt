/*
 * Builds the cache key string that identifies a refinement request.
 */
package ixrodor

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.journey.Stop
import java.util.Date

/**
 * Point keys are joined with "_", followed by the service value, the start time in milliseconds
 * and the payment id. For example, stops "p1" and "p2" with service "x", time 1000 and id "m" give
 * "p1_p2_x_1000_m". A null startAt puts "null" in the time slot.
 */
fun buildCacheKey(
    startAt: Date?,
    stops: List<Stop>,
    serviceType: ServiceType,
    paymentMethodId: String?
) = "${stops.joinToString(separator = "_") { it.point.getKey() }}_${serviceType.value}_${startAt?.time}_${paymentMethodId.orEmpty()}"
