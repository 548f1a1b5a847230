package app.collections.immutable

/**
 * A generic map of key-value pairs that does not support structural modifications,
 * but provides operations that return new, modified [PersistentMap] instances.
 *
 * @param K the type of map keys. The map is invariant on its key type.
 * @param V the type of map values. The map is covariant on its value type.
 */
public interface PersistentMap<K, out V> : ImmutableMap2<K, V> {

    /**
     * Returns a new [PersistentMap] with the specified contents put in this map for each key-value pair in [m].
     */
    public fun putAll(m: Map<out K, @UnsafeVariance V>): PersistentMap<K, V>

    /**
     * Returns a new [PersistentMapBuilder] with the same content as this map.
     */
    public fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>

    /**
     * A mutable map that can be turned into a [PersistentMap] by [build].
     */
    public interface PersistentMapBuilder<K, V> : MutableMap<K, V> {

        /**
         * Returns a [PersistentMap] with the content of this builder.
         */
        public fun build(): PersistentMap<K, V>
    }
}
