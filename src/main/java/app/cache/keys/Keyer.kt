package app.cache.keys

import coil3.request.Options as m_2

/**
 * Implementations here build the key from data, plus options where needed.
 */
interface Keyer<T : Any> {

    /**
     * @return The cache key for [data] or null if there is no valid key.
     */
    fun key(data: T, options: m_2): String?
}
