package app.collections.immutable

/**
 * A generic ordered collection of elements that does not support structural modifications,
 * but provides operations that return new, modified [PersistentList] instances.
 *
 * @param E the type of elements contained in the list. The list is covariant on its element type.
 */
public interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {

    /**
     * Returns a new [PersistentList] with the specified [element] added.
     */
    public fun add(element: @UnsafeVariance E): PersistentList<E>

    /**
     * Returns a new [PersistentList] with all elements of this list and all [elements].
     */
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    /**
     * Returns a new [PersistentListBuilder] with the same content as this list.
     */
    public fun builder(): PersistentListBuilder<@UnsafeVariance E>

    /**
     * A mutable list that can be turned into a [PersistentList] by [build].
     */
    public interface PersistentListBuilder<E> : MutableList<E> {

        /**
         * Returns a [PersistentList] with the content of this builder.
         */
        public fun build(): PersistentList<E>
    }
}
