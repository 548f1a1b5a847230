package app.collections.immutable

/**
 * A generic map of key-value pairs that does not support structural modifications.
 */
public interface ImmutableMap2<K, out V> : Map<K, V>
