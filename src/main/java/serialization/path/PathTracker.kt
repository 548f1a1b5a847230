/*
 * Keeps a stack of nested serialization entries and renders it as a path string beginning with
 * "$". Each entry has an element index or a map-key marker. Callers push on entering a structure,
 * call setIndex while moving through elements, pushKey for a map key, and pop on leaving. values
 * and indexes are parallel arrays that grow together, and top is the last used slot.
 */
package serialization.path

import sr0.f
import sr0.n_2

internal class PathTracker {

    var values = arrayOfNulls<Any>(8)

    // -1 indicates that no element index is set
    // -2 indicates that the entry holds a map key
    // otherwise, element index
    var indexes = IntArray(8) { -1 }

    var top = -1

    // Stands in for a map key entry; skipped when building the path
    object Placeholder

    /**
     * grow is called only when top equals the array size, so the capacity doubles, for example
     * from 8 to 16.
     */
    fun grow() {
        val newSize = top * 2
        values = values.copyOf(newSize)

        val newIndexes = IntArray(newSize) { -1 }
        indexes.copyInto(newIndexes)
        indexes = newIndexes
    }

    fun push(sd: f) {
        ++top
        if (top == values.size) {
            grow()
        }
        values[top] = sd
    }

    fun setIndex(index: Int) {
        indexes[top] = index
    }

    fun markPlaceholder() {
        if (indexes[top] == -2) {
            values[top] = Placeholder
        }
    }

    /**
     * A key entry on top is removed together with the entry beneath it.
     */
    fun pop() {
        if (indexes[top] == -2) {
            indexes[top] = -1
            --top
        }
        if (top != -1) --top
    }

    /**
     * Expects at least one entry, because it reads indexes[top]. A key already on top is
     * overwritten in place rather than stacked.
     */
    fun pushKey(key: Any?) {
        if (indexes[top] != -2) {
            ++top
            if (top == values.size) {
                grow()
            }
        }
        values[top] = key
        indexes[top] = -2
    }

    /**
     * Entries of kind n_2.b_2 with a set index give "[3]". Other f entries with index 2 append "."
     * followed by entry.f(2). The key "id" gives "['id']".
     */
    fun buildPath(): String {
        val sb = StringBuilder().append("$")
        for (i in 0..top) {
            when (val entry = values[i]) {
                is f -> {
                    if (entry.kind == n_2.b_2) {
                        if (indexes[i] != -1) {
                            sb.append("[")
                            sb.append(indexes[i])
                            sb.append("]")
                        }
                    } else if (indexes[i] >= 0) {
                        sb.append('.').append(entry.f(indexes[i]))
                    }
                }
                else -> {
                    if (entry !== Placeholder) {
                        sb.append('[').append('\'').append(entry).append('\'').append(']')
                    }
                }
            }
        }
        return sb.toString()
    }

    override fun toString(): String {
        return buildPath()
    }
}
