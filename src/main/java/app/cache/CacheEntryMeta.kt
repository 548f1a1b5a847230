/*
 * Version and write timestamp that validity policies check on an entry.
 */
package app.cache

abstract class CacheEntryMeta(val version: Int, val timestamp: Long)
