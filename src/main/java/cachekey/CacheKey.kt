package cachekey

import request.Argument

/**
 * Implementations turn data and request options into the string used to look up cached entries.
 */
interface CacheKey<in T : Any> {
    /** Return a non-null cache key for [data]. */
    fun key(data: T, options: Argument): String
}
