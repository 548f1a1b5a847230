package app.collections.immutable

/**
 * A generic set of elements that does not support structural modifications,
 * but provides operations that return new, modified [PersistentSet] instances.
 *
 * @param E the type of elements contained in the set. The set is covariant on its element type.
 */
public interface PersistentSet<out E> : ImmutableSet2<E>, ImmutableCollection<E> {

    /**
     * Returns a new [PersistentSet] with the specified [element] added.
     */
    public fun add(element: @UnsafeVariance E): PersistentSet<E>

    /**
     * Returns a new [PersistentSet] with all elements of this set and all [elements].
     */
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentSet<E>

    /**
     * Returns a new [PersistentSet] with the specified [element] removed.
     */
    public fun remove(element: @UnsafeVariance E): PersistentSet<E>

    /**
     * Returns a new [PersistentSetBuilder] with the same content as this set.
     */
    public fun builder(): PersistentSetBuilder<@UnsafeVariance E>

    /**
     * A mutable set that can be turned into a [PersistentSet] by [build].
     */
    public interface PersistentSetBuilder<E> : MutableSet<E> {

        /**
         * Returns a [PersistentSet] with the content of this builder.
         */
        public fun build(): PersistentSet<E>
    }
}
