/*
 * Runs the block on every scroll callback, whatever the direction or distance.
 */
package app.ui.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addScrollAction(body: () -> Unit) = addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        body()
    }
})
