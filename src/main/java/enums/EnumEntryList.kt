/*
 * Presents an enum's entries array as a read-only list, using each constant's ordinal for direct
 * lookup instead of scanning.
 */
package enums

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

class EnumEntryList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    // An entry belongs to the list only when it sits at its own ordinal
    fun containsEntry(element: T): Boolean = entries.getOrNull(element.ordinal) === element
    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    override fun contains(element: T): Boolean = containsEntry(element)
    /**
     * Ordinal lookup plus an identity check; a constant that is not at its ordinal slot in this
     * array gives -1.
     */
    fun indexOfEntry(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }
    /**
     * Each constant can sit only at its own ordinal, so the last index always equals the first.
     */
    fun lastIndexOfEntry(element: T): Int = indexOfEntry(element)
    override fun indexOf(element: T): Int = indexOfEntry(element)
    override fun lastIndexOf(element: T): Int = lastIndexOfEntry(element)
    override val size: Int get() = entries.size
}
