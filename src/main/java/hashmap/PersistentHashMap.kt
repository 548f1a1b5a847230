/*
 * Wraps a kotlinx persistent map: reads go straight to it through delegation, and putAll and
 * builder wrap whatever new kotlinx object results, so the receiver is left as it was.
 */
package hashmap

import app.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * The [PersistentMap] of this app, kept in kotlinx's persistent map.
 */
public class PersistentHashMap<K, V> internal constructor(
    private val map: kotlinx.collections.immutable.PersistentMap<K, V>
) : PersistentMap<K, V>, Map<K, V> by map {

    override fun putAll(m: Map<out K, V>): PersistentMap<K, V> = PersistentHashMap(map.putAll(m))

    override fun builder(): PersistentHashMapBuilder<K, V> = PersistentHashMapBuilder(map.builder())

    /**
     * Equality, hash and text all come from the wrapped map, not from the wrapper.
     */
    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

    public companion object {
        /**
         * Returns an empty [PersistentHashMap].
         */
        public fun <K, V> empty(): PersistentHashMap<K, V> = PersistentHashMap(persistentMapOf())
    }
}
