package app.collections.immutable

/** The list type of screen states: kotlinx's immutable list. */
typealias f<E> = kotlinx.collections.immutable.ImmutableList<E>
