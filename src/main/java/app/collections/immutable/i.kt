package app.collections.immutable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The elements as kotlinx's immutable list. */
fun <T> Iterable<T>.i(): ImmutableList<T> = toImmutableList()
