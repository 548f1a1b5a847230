/*
 * Adds the item if absent, otherwise removes one occurrence, and returns the same list.
 */
package app.ui.compose

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T : Any> SnapshotStateList<T>.toggle(item: T) = if (contains(item)) {
    remove(item)
    this
} else {
    add(item)
    this
}
