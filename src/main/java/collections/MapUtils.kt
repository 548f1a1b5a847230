package collections

/**
 * Map builders for Kotlin and Java callers (the standard library's map functions). Built maps keep
 * the order of their pairs.
 */
object MapUtils {

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap(LinkedHashMap(pairs.size))

    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap(LinkedHashMap(pairs.size))

    @JvmStatic
    fun <K, V> create(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap(LinkedHashMap(pairs.size))

    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

    @JvmStatic
    fun <K, V> toMap(map: Map<out K, V>): Map<K, V> = map.toMap()

    @JvmStatic
    fun <K, V> toMutableMap(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()

    /**
     * The map itself when it is already mutable, so changes reach the caller's map; otherwise a
     * mutable copy.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K, V> toMutable(map: Map<K, V>): MutableMap<K, V> = map as? MutableMap<K, V> ?: map.toMutableMap()
}
