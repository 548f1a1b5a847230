package collections

/**
 * A map of the pairs whose value is not null, in the order given.
 */
fun <K, V : Any> mapOfNotNullValues(vararg pairs: Pair<K, V?>): Map<K, V> {
    val map = LinkedHashMap<K, V>(pairs.size)
    for ((key, value) in pairs) {
        if (value != null) map[key] = value
    }
    return map
}
