/*
 * Scrolls a RecyclerView to its last item, but only when the list holds at least two items.
 */
package app.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToLastItem() {
    adapter?.let {
        val lastItem = it.itemCount - 1
        if (lastItem > 0) {
            scrollToPosition(lastItem)
        }
    }
}
