package app.cache

import wl0.r_2

/**
 * Pairs a cache with one fixed key so callers can observe that single item.
 */
class ItemRequest<K, V: Keyed<K>>(val repo: ReactiveCache<K, V>, private val key: K) {
    fun observe(): r_2<V> = repo.getByKeyRx(key)
}
