/*
 * Keeps a journey's route between two points with its creation time and optional source string, so
 * callers can check its freshness against a TTL and its completeness.
 */
package com.cydaza.rider.domain.routing

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.repository.Identifiable
import com.cydaza.rider.domain.time.TimeProvider
import com.cydaza.rider.domain.utils.DontObfuscate
import java.util.Date
import java.util.concurrent.TimeUnit

@DontObfuscate
data class CachedRoute(
    override val key: String,
    val journeyIdentifier: String,
    val route: Route,
    val from: Point,
    val to: Point,
    val createdAt: Date = Date(),
    val source: String?
) : Identifiable<String>  {

    fun getRouteSource(): RouteSource? {
        return RouteSource.fromValue(source)
    }

    /**
     * Fresh only while createdAt plus ttl is strictly later than now; e.g. created at 1000 ms with
     * ttl 5 seconds expires at 6000, so at 6000 it is stale.
     */
    fun isConsideredNewEnough(timeProvider: TimeProvider, ttl: Int, timeUnit: TimeUnit): Boolean {
        val expirationMillis = timeUnit.toMillis(ttl.toLong())
        val expirationTimeMillis = createdAt.time + expirationMillis
        val currentTimeMillis = timeProvider.currentTimeMillis()
        return expirationTimeMillis > currentTimeMillis
    }

    // A route is complete once both of its parts are known.
    fun isComplete(): Boolean {
        return route.distance != null && route.duration != null
    }
}
