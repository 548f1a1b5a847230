/*
 * Wraps a cache and a validation mode so callers can observe every stored item as one list.
 */
package app.cache

import io.reactivex.Observable as r_2

class CollectionRequest<K, V: Keyed<K>>(val repo: ReactiveCache<K, V>, private val itemValidation: ItemValidation) {
    fun observeAll(): r_2<List<V>> = repo.getAllRx(itemValidation)
}
