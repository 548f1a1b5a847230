package parameters

import kotlin.PublishedApi
import kotlin.reflect.KClass

/**
 * Holds the values passed to a definition, looked up either by position or by type.
 *
 * @param values values to be passed to the definition.
 * @param useIndexedValues true to look only at the current index, false to take the first value of the
 * requested type, null to try the current index first and fall back to the first value of the type.
 */
open class DefinitionParameters(
    val values: MutableList<Any?> = mutableListOf(),
    private val useIndexedValues: Boolean? = null
) {
    @PublishedApi
    internal var index = 0

    /**
     * Adds the given [value] and returns this instance.
     * @param value value to add to the collection.
     */
    fun add(value: Any): DefinitionParameters {
        values.add(value)
        return this
    }

    /**
     * Get value associated to given index.
     * @param i index
     */
    fun <T> valueAt(i: Int): T {
        return values[i] as T
    }

    open fun <T> find(kClass: KClass<*>): T? {
        // Required before findAtIndex, which reads values[index] directly and would throw on an
        // empty list.
        if (values.isEmpty()) {
            return null
        }
        return when (useIndexedValues) {
            // Falls back when the current position holds another type.
            null -> findAtIndex<T>(kClass) ?: findFirstOf<T>(kClass)
            true -> findAtIndex<T>(kClass)
            false -> findFirstOf<T>(kClass)
        }
    }

    @PublishedApi
    internal fun <T> findFirstOf(kClass: KClass<*>): T? {
        return values.firstOrNull { kClass.isInstance(it) } as? T
    }

    // Takes the value at the current index if it has the requested type, then moves the index on.
    @PublishedApi
    internal fun <T> findAtIndex(kClass: KClass<*>): T? {
        // The index moves only on a match, so a mismatch leaves it in place for the next lookup.
        return (values[index].takeIf { kClass.isInstance(it) } as? T)?.also {
            advanceIndex()
        }
    }

    @PublishedApi
    internal fun advanceIndex() {
        // Stops at the last position, so later indexed lookups keep reading the final value.
        if (index < values.lastIndex) index++
    }

    override fun toString(): String {
        return "DefinitionParameters" + values.map { it }.toString()
    }
}
