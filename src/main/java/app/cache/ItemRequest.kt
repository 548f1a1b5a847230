/*
 * Binds a cache to one key so callers can observe that single value.
 */
package app.cache

import io.reactivex.Observable as r_2

class ItemRequest<K, V: Keyed<K>>(val repo: ReactiveCache<K, V>, private val key: K) {
    fun observe(): r_2<V> = repo.getByKeyRx(key)
}
