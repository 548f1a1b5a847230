/*
 * Wraps a kotlinx persistent list: reads are delegated to it, and every add returns a new
 * PersistentVector around the kotlinx result, leaving this one unchanged. The builder works the
 * same way: it wraps the kotlinx builder for mutation, and build() wraps the result again.
 */
package vector

import app.collections.immutable.ImmutableList
import app.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The [PersistentList] of this app, kept in kotlinx's persistent list.
 */
public class PersistentVector<E> private constructor(
    private val list: kotlinx.collections.immutable.PersistentList<E>
) : PersistentList<E>, List<E> by list {

    override fun add(element: E): PersistentList<E> = PersistentVector(list.add(element))

    override fun addAll(elements: Collection<E>): PersistentList<E> = PersistentVector(list.addAll(elements))

    override fun builder(): PersistentList.PersistentListBuilder<E> = Builder(list.builder())

    /**
     * Both interfaces supply subList, so the PersistentList one is chosen explicitly because it
     * returns an ImmutableList.
     */
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = super<PersistentList>.subList(fromIndex, toIndex)

    /**
     * Equality, hash and text all come from the wrapped list, so a vector compares and prints as
     * its contents.
     */
    override fun equals(other: Any?): Boolean = list == other

    override fun hashCode(): Int = list.hashCode()

    override fun toString(): String = list.toString()

    private class Builder<E>(
        private val builder: kotlinx.collections.immutable.PersistentList.Builder<E>
    ) : PersistentList.PersistentListBuilder<E>, MutableList<E> by builder {
        // build() must wrap again, or callers would get the bare kotlinx list instead of this
        // type.
        override fun build(): PersistentList<E> = PersistentVector(builder.build())
    }

    public companion object {
        /**
         * Returns an empty [PersistentVector].
         */
        public fun <E> empty(): PersistentVector<E> = PersistentVector(persistentListOf())
    }
}
