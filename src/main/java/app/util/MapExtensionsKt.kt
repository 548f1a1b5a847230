package app.util

/**
 * Like mapKeys, but entries whose new key is null are dropped.
 */
inline fun <K, V, R : Any> Map<out K, V>.mapKeysNotNull(transform: (Map.Entry<K, V>) -> R?): Map<R, V> {
    val result = LinkedHashMap<R, V>()
    for (entry in entries) {
        transform(entry)?.let { result[it] = entry.value }
    }
    return result
}

/**
 * Like mapValues, but entries whose new value is null are dropped.
 */
inline fun <K, V, R : Any> Map<out K, V>.transformValues(transform: (Map.Entry<K, V>) -> R?): Map<K, R> {
    val result = LinkedHashMap<K, R>()
    for (entry in entries) {
        transform(entry)?.let { result[entry.key] = it }
    }
    return result
}
