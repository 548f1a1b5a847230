package app.collections.immutable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** kotlinx's immutable map under its short name. */
typealias g<K, V> = kotlinx.collections.immutable.ImmutableMap<K, V>

/** The elements as kotlinx's immutable list. */
fun <T> Iterable<T>.g(): ImmutableList<T> = toImmutableList()
