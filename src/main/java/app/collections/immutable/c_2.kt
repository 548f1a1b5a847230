package app.collections.immutable

/** kotlinx's immutable list under its short name. */
typealias c_2<E> = kotlinx.collections.immutable.ImmutableList<E>
