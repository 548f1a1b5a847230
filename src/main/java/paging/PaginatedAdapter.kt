/*
 * Fetches the next page as the list nears its end. Binding a late item sets LOADING and posts
 * onLoadPage(currentPage + 1). The caller must set SHOWING again and report progress through
 * setPageInfo.
 */
package paging

import android.os.Handler
import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter

abstract class PaginatedAdapter<T>(
    rendererBuilder: DelegationAdapterBuilder<T>,
    collection: List<T>,
    private val onLoadPage: (Int) -> Unit
): RendererListAdapter<T>(rendererBuilder, collection as MutableList<T>) {

    companion object

    private var currentPage = 0
    /**
     * Starts at -1, so isLastPage holds and nothing loads until setPageInfo runs.
     */
    private var totalPages = -1
    var loadState: LoadState = LoadState.LOADING

    open val prefetchThreshold = 5

    // Requests the next page once an item near the end is bound
    override fun getItem(position: Int): T {
        // With 20 items and a threshold of 5, positions 16 and above trigger a load.
        if (loadState == LoadState.SHOWING && position > remainingItemCount && !isLastPage) {
            loadState = LoadState.LOADING
            // Posting runs the callback after the current bind rather than inside it.
            Handler().post {
                onLoadPage(currentPage + 1)
            }
        }
        return super.getItem(position)
    }

    private val remainingItemCount: Int
        get() = itemCount - prefetchThreshold

    private val isLastPage: Boolean
        get() = currentPage >= totalPages

    fun setPageInfo(currentPage: Int, totalPages: Int) {
        this.currentPage = currentPage
        this.totalPages = totalPages
    }
}
