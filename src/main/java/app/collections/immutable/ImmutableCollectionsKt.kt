package app.collections.immutable

import hashmap.PersistentHashMap
import hashmap.PersistentHashMapBuilder
import hashset.PersistentHashSet
import hashset.PersistentHashSetBuilder
import vector.PersistentVector

/**
 * Returns an empty persistent list.
 */
@Suppress("UNCHECKED_CAST")
public fun <E> persistentListOf(): PersistentList<E> = PersistentVector.empty()

/**
 * Returns a new [PersistentList] with the specified [elements].
 */
public fun <E> persistentListOf(vararg elements: E): PersistentList<E> =
    PersistentVector.empty<E>().addAll(elements.asList())

/**
 * Returns an empty [PersistentMap].
 */
@Suppress("UNCHECKED_CAST")
public fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentHashMap.empty()

/**
 * Returns an empty [PersistentSet].
 */
@Suppress("UNCHECKED_CAST")
public fun <E> persistentSetOf(): PersistentSet<E> = PersistentHashSet.empty()

/**
 * Returns a persistent list containing all elements of the original collection and then all elements of the given [elements] collection.
 */
public operator fun <E> PersistentList<E>.plus(elements: Iterable<E>): PersistentList<E> {
    // addAll only accepts a Collection. Any other Iterable is fed through a builder, so elements
    // are added to one mutable copy instead of creating a persistent list per element.
    if (elements is Collection<E>) {
        return this.addAll(elements)
    } else {
        val builder = this.builder()
        builder.addAll(elements)
        return builder.build()
    }
}

/**
 * Returns a persistent set containing all elements of the original collection and then all elements of the given [elements] collection.
 */
public operator fun <E> PersistentSet<E>.plus(elements: Iterable<E>): PersistentSet<E> {
    if (elements is Collection<E>) {
        return this.addAll(elements)
    } else {
        val builder = this.builder()
        builder.addAll(elements)
        return builder.build()
    }
}

/**
 * Returns an [ImmutableList] of all elements.
 */
public fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> =
    if (this is ImmutableList<T>) {
        // Returns the same instance without copying when it is already immutable.
        this
    } else {
        this.toPersistentList()
    }

/**
 * Returns an [ImmutableMap2] of all key/value pairs.
 */
public fun <K, V> Map<K, V>.toPersistentMap(): ImmutableMap2<K, V> = when (this) {
    is ImmutableMap2<K, V> -> this
    else -> {
        // A builder is turned into its map directly. Anything else is copied entry by entry into
        // an empty map.
        val persistentMap = (this as? PersistentMap.PersistentMapBuilder<K, V>)?.build()
        persistentMap ?: persistentMapOf<K, V>().putAll(this)
    }
}

/**
 * Returns a [PersistentList] of all elements.
 */
public fun <T> Iterable<T>.toPersistentList(): PersistentList<T> = when (this) {
    is PersistentList<T> -> this
    else -> {
        // Only a builder is built in place; other iterables are appended to an empty list in
        // iteration order.
        val persistentList = (this as? PersistentList.PersistentListBuilder<T>)?.build()
        persistentList ?: persistentListOf<T>().plus(this)
    }
}

/**
 * Returns a [PersistentMap] of all key/value pairs.
 */
public fun <K, V> Map<K, V>.toImmutableMap(): PersistentMap<K, V> = when (this) {
    is PersistentHashMap<K, V> -> this
    else -> {
        // Only PersistentHashMap is returned as is. Other PersistentMap implementations are
        // copied.
        val persistentMap = (this as? PersistentHashMapBuilder<K, V>)?.build()
        persistentMap ?: PersistentHashMap.empty<K, V>().putAll(this)
    }
}

/**
 * Returns a [PersistentSet] of all elements.
 */
public fun <T> Iterable<T>.toPersistentSet(): PersistentSet<T> = when (this) {
    is PersistentHashSet<T> -> this
    else -> {
        // Duplicates in the source collapse to one element when copied into the set.
        val persistentSet = (this as? PersistentHashSetBuilder<T>)?.build()
        persistentSet ?: persistentSetOf<T>().plus(this)
    }
}
