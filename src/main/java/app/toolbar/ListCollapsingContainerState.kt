/*
 * Derives toolbar collapse progress and state from a scroll container's pixel position.
 */
package app.toolbar

import androidx.compose.foundation.ScrollState

data class ListCollapsingContainerState(override val listState: ScrollState) :
    CollapsingContainerState<ScrollState> {
    override fun progress(toolbarOffset: Float): Float = (listState.value / toolbarOffset).coerceIn(0f, 1f)
    /**
     * Also true when the content cannot scroll at all.
     */
    override fun isCollapsed(offset: Float): Boolean =
        listState.run { !canScrollForward && !canScrollBackward || canScrollForward && value < offset }
}
