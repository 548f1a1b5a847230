package app.collections.immutable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList

/** Builders of kotlinx's immutable collections. */
object a_2 {
    fun <E> a(): PersistentList<E> = persistentListOf()

    fun <E> b(vararg elements: E): PersistentList<E> = persistentListOf(*elements)

    fun <K, V> c(): PersistentMap<K, V> = persistentMapOf()

    fun <E> d(): PersistentSet<E> = persistentSetOf()

    fun <E> i(elements: Iterable<E>): ImmutableList<E> = elements.toImmutableList()
}
