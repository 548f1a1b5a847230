/*
 * Derives toolbar collapse progress and state from a lazy list's first visible item and its scroll
 * offset.
 */
package app.toolbar

import androidx.compose.foundation.lazy.LazyListState

data class LazyCollapsingContainerState(override val listState: LazyListState) :
    CollapsingContainerState<LazyListState> {
    /**
     * E.g. offset 30 on item 0 with toolbarOffset 60 gives 0.5.
     */
    override fun progress(toolbarOffset: Float): Float =
        if (listState.firstVisibleItemIndex > 0) 1.0f
        else (listState.firstVisibleItemScrollOffset / toolbarOffset).coerceIn(0f, 1f)
    override fun isCollapsed(offset: Float): Boolean =
        listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset < offset
}
