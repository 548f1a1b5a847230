package app.collections.immutable

/** A list Compose treats as stable: kotlinx's immutable list. */
typealias StableList<E> = kotlinx.collections.immutable.ImmutableList<E>
