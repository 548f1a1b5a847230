package hashmap

import app.collections.immutable.PersistentMap

/**
 * A mutable map that is turned into a [PersistentHashMap] by [build].
 */
public class PersistentHashMapBuilder<K, V> internal constructor(
    private val builder: kotlinx.collections.immutable.PersistentMap.Builder<K, V>
) : PersistentMap.PersistentMapBuilder<K, V>, MutableMap<K, V> by builder {

    override fun build(): PersistentHashMap<K, V> = PersistentHashMap(builder.build())
}
