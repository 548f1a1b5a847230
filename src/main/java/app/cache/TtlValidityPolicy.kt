/*
 * Judges a cache entry valid while its write timestamp plus a fixed lifetime lies in the future,
 * using an injected clock. The companion offers fixed-duration constructors. Several aliases,
 * including TimeKeyFactory, all resolve to the one-hour policy.
 */
package app.cache

import app.injection.Clock2
import java.util.concurrent.TimeUnit

class TtlValidityPolicy(ttl: Int, timeUnit: TimeUnit, private val timeProvider: Clock2) : ValidityPolicy {

    /**
     * The lifetime is converted to milliseconds once, at construction.
     */
    private val ttlMillis = timeUnit.toMillis(ttl.toLong())

    companion object TtlPolicyFactory {
        fun ofOneMinute(timeProvider: Clock2) = TtlValidityPolicy(
            1,
            TimeUnit.MINUTES,
            timeProvider
        )

        fun ofOneHour(timeProvider: Clock2) = TtlValidityPolicy(
            1,
            TimeUnit.HOURS,
            timeProvider
        )

        fun ofOneDay(timeProvider: Clock2) = TtlValidityPolicy(
            1,
            TimeUnit.DAYS,
            timeProvider
        )

        // This is a fixed 365 days and ignores leap years.
        fun ofOneYear(timeProvider: Clock2) = TtlValidityPolicy(
            365,
            TimeUnit.DAYS,
            timeProvider
        )

        // The caches that name no TTL keep entries for one hour; callers reach this under
        // several names.
        fun create(timeProvider: Clock2) = ofOneHour(timeProvider)

        fun forInMemoryCache(timeProvider: Clock2) = create(timeProvider)

        fun forDatabaseCache(timeProvider: Clock2) = create(timeProvider)

        fun getTtlValidityPolicy(timeProvider: Clock2) = create(timeProvider)

        val factory: TtlPolicyFactory get() = this
    }

    object TimeKeyFactory {
        fun create(timeProvider: Clock2) = TtlPolicyFactory.create(timeProvider)

        fun createTimeKeyPolicy(timeProvider: Clock2) = create(timeProvider)

        fun createTimeKeyPolicyCached(timeProvider: Clock2) = create(timeProvider)
    }

    /**
     * The comparison is strictly greater: with ofOneHour, ttlMillis is 3,600,000, so an item
     * stamped at 1,000 stays valid while the clock reads below 3,601,000 and expires exactly at
     * it.
     */
    override fun isValid(cacheItem: CacheEntryMeta): Boolean =
        cacheItem.timestamp + ttlMillis > timeProvider.currentTimeMillis()
}
