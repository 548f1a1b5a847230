/*
 * Single-method check deciding whether a cached entry's metadata is still acceptable.
 */
package app.cache

fun interface ValidityPolicy {

    fun isValid(cacheItem: CacheEntryMeta): Boolean
}
