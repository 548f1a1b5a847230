package app.collections.immutable

/**
 * A generic collection of elements that does not support structural modifications.
 */
public interface ImmutableCollection<out E> : Collection<E>
