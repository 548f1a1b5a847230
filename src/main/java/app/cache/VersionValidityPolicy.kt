/*
 * Accepts entries whose version is at least the configured minimum.
 */
package app.cache

class VersionValidityPolicy(private val minVersion: Int) : ValidityPolicy {

    override fun isValid(cacheItem: CacheEntryMeta): Boolean = minVersion <= cacheItem.version
}
