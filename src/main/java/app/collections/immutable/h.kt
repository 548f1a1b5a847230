package app.collections.immutable

/** The set type of screen states: kotlinx's immutable set. */
typealias h<E> = kotlinx.collections.immutable.ImmutableSet<E>
