/*
 * Wraps a kotlinx persistent set: membership and iteration are delegated to it, while add, addAll
 * and remove each wrap the set kotlinx returns in a new PersistentHashSet, leaving the receiver as
 * it was.
 */
package hashset

import app.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * The [PersistentSet] of this app, kept in kotlinx's persistent set.
 */
public class PersistentHashSet<E> internal constructor(
    private val set: kotlinx.collections.immutable.PersistentSet<E>
) : PersistentSet<E>, Set<E> by set {

    override fun add(element: E): PersistentSet<E> = PersistentHashSet(set.add(element))

    override fun addAll(elements: Collection<E>): PersistentSet<E> = PersistentHashSet(set.addAll(elements))

    override fun remove(element: E): PersistentSet<E> = PersistentHashSet(set.remove(element))

    /**
     * The builder starts from this set's contents, and its build() gives back a PersistentHashSet.
     */
    override fun builder(): PersistentHashSetBuilder<E> = PersistentHashSetBuilder(set.builder())

    /**
     * Equality, hash and text come from the wrapped set.
     */
    override fun equals(other: Any?): Boolean = set == other

    override fun hashCode(): Int = set.hashCode()

    override fun toString(): String = set.toString()

    public companion object {
        /**
         * Returns an empty [PersistentHashSet].
         */
        public fun <E> empty(): PersistentHashSet<E> = PersistentHashSet(persistentSetOf())
    }
}
