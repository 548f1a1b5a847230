/*
 * Static map helpers for Java: two equivalent immutable one-entry map builders and a HashMap
 * sizing rule.
 */
package collections

object MapFactory {

    @JvmStatic
    fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.first, pair.second)

    @JvmStatic
    fun <K, V> singleMap(pair: Pair<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.first, pair.second)

    /**
     * A HashMap capacity that holds expectedSize entries without resizing.
     */
    @JvmStatic
    fun initialCapacity(expectedSize: Int): Int = when {
        // Negative sizes pass through unchanged.
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        // For example, 12 gives 12 / 0.75 + 1 = 17, above the 16 that fills a table at load factor
        // 0.75.
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
