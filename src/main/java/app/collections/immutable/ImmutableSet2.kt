package app.collections.immutable

/**
 * A generic set of elements that does not support structural modifications.
 */
public interface ImmutableSet2<out E> : Set<E>, ImmutableCollection<E>
